/*
 * Fills the application object's preferencesService field from a Dagger provider. create wraps the
 * provider, and injectMembers takes one value from it and hands that value to the static
 * injectPreferencesService, which assigns the field directly.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

public final class FdroidBuildStatusApplication_MembersInjector implements MembersInjector<FdroidBuildStatusApplication> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private FdroidBuildStatusApplication_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public void injectMembers(FdroidBuildStatusApplication instance) {
    // A value is requested from the provider on each call, so the field receives whatever the
    // provider's binding returns at that moment.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static MembersInjector<FdroidBuildStatusApplication> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new FdroidBuildStatusApplication_MembersInjector(preferencesServiceProvider);}

  /**
   * Because this setter is static, a caller that already holds a PreferencesService can set the
   * field without any provider.
   */
  public static void injectPreferencesService(FdroidBuildStatusApplication instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
