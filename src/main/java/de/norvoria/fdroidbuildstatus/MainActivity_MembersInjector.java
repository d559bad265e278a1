/*
 * Wires a MainActivity's preferencesService, dbAdapter and fdroidClient fields from the three
 * Dagger providers handed to create. injectMembers asks each provider for a value and routes it
 * through a static setter for that field. The setters assign directly, so they can also be called
 * on their own with values obtained elsewhere.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<FdroidClient> fdroidClientProvider;

  private MainActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.fdroidClientProvider = fdroidClientProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are called in field order: preferences, then database, then client. An
    // exception from a later provider leaves the earlier fields already assigned.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectDbAdapter(instance, dbAdapterProvider.get());
    injectFdroidClient(instance, fdroidClientProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesService> preferencesServiceProvider, Provider<DbAdapter> dbAdapterProvider,
      Provider<FdroidClient> fdroidClientProvider) {
    return new MainActivity_MembersInjector(preferencesServiceProvider, dbAdapterProvider, fdroidClientProvider);}

  public static void injectPreferencesService(MainActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectDbAdapter(MainActivity instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }

  /**
   * Like the other setters, this one writes whatever it is given, null included, without checking.
   */
  public static void injectFdroidClient(MainActivity instance, FdroidClient fdroidClient) {
    instance.fdroidClient = fdroidClient;
  }
}
