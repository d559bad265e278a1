/*
 * Fills the preferencesService field of a SettingsActivity.SettingsFragment with a
 * PreferencesService taken from a Dagger provider. create wraps a provider in a new injector, and
 * injectMembers passes the provider's result to the static injectPreferencesService, which assigns
 * the field directly.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

public final class SettingsActivity_SettingsFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private SettingsActivity_SettingsFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsFragment instance) {
    // The provider is asked again on every call, so whether fragments share one PreferencesService
    // depends on how that provider is scoped.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static MembersInjector<SettingsActivity.SettingsFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new SettingsActivity_SettingsFragment_MembersInjector(preferencesServiceProvider);
  }

  public static void injectPreferencesService(SettingsActivity.SettingsFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
