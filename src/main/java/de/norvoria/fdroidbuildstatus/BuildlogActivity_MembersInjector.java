/*
 * Fills the preferences-service and F-Droid-client fields of a BuildlogActivity. create() stores
 * one provider per dependency. injectMembers then asks each provider for a value and passes it to
 * the matching static injector, which assigns the activity's field directly. Either static
 * injector can also be called on its own to set just one field.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildlogActivity_MembersInjector implements MembersInjector<BuildlogActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<FdroidClient> fdroidClientProvider;

  private BuildlogActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider,
      Provider<FdroidClient> fdroidClientProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.fdroidClientProvider = fdroidClientProvider;
  }

  @Override
  public void injectMembers(BuildlogActivity instance) {
    // The preferences provider is asked before the client provider, and each get happens right
    // before its own field is written.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectFdroidClient(instance, fdroidClientProvider.get());
  }

  public static MembersInjector<BuildlogActivity> create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<FdroidClient> fdroidClientProvider) {
    return new BuildlogActivity_MembersInjector(preferencesServiceProvider, fdroidClientProvider);
  }

  // Stores whatever it is given, including null, with no check.
  public static void injectPreferencesService(BuildlogActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectFdroidClient(BuildlogActivity instance, FdroidClient fdroidClient) {
    instance.fdroidClient = fdroidClient;
  }
}
