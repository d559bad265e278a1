/*
 * Sets the preferences service on a BuildlogTypeFragment. create() keeps a provider, and each
 * injectMembers call asks it for a value and writes it into the fragment's field through the
 * static injectPreferencesService, which callers already holding a service can also use.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildlogTypeFragment_MembersInjector implements MembersInjector<BuildlogTypeFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private BuildlogTypeFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public void injectMembers(BuildlogTypeFragment instance) {
    // A null instance fails here with a NullPointerException at the field assignment, after the
    // provider has already been asked.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static MembersInjector<BuildlogTypeFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new BuildlogTypeFragment_MembersInjector(preferencesServiceProvider);
  }

  public static void injectPreferencesService(BuildlogTypeFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
