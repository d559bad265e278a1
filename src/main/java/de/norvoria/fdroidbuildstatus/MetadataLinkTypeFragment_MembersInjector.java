/*
 * Supplies a MetadataLinkTypeFragment with its preferencesService. create stores the Dagger
 * provider, and each injectMembers call takes a value from that provider and assigns it through
 * the static injectPreferencesService.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

public final class MetadataLinkTypeFragment_MembersInjector implements MembersInjector<MetadataLinkTypeFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private MetadataLinkTypeFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public void injectMembers(MetadataLinkTypeFragment instance) {
    // Calling this again on the same fragment overwrites the field with whatever the provider
    // returns at that time.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static MembersInjector<MetadataLinkTypeFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new MetadataLinkTypeFragment_MembersInjector(preferencesServiceProvider);}

  public static void injectPreferencesService(MetadataLinkTypeFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
