/*
 * Fills the preferences field of a StartupReceiver from one Dagger provider. create wraps the
 * provider, and each injectMembers call fetches a value from it and assigns that value through the
 * static setter.
 */
package de.norvoria.fdroidbuildstatus.monitor;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupReceiver_MembersInjector implements MembersInjector<StartupReceiver> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  // Private; instances are built through create.
  private StartupReceiver_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public void injectMembers(StartupReceiver instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static MembersInjector<StartupReceiver> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new StartupReceiver_MembersInjector(preferencesServiceProvider);
  }

  public static void injectPreferencesService(StartupReceiver instance,
      PreferencesService preferencesService) {
    // Plain assignment with no null check, so a null value is stored as it is.
    instance.preferencesService = preferencesService;
  }
}
