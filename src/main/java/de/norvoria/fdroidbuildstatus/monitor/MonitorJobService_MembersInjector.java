/*
 * Fills the preferences, database and F-Droid client fields of a MonitorJobService from three
 * Dagger providers. create wraps the providers in an injector. Each injectMembers call asks every
 * provider once, in the order preferences, database, client, and writes each result through its
 * static setter. The static setters assign the fields directly, so they can also be called on
 * their own with ready values.
 */
package de.norvoria.fdroidbuildstatus.monitor;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorJobService_MembersInjector implements MembersInjector<MonitorJobService> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<FdroidClient> fdroidClientProvider;

  // Private, so instances come only from create.
  private MonitorJobService_MembersInjector(Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.fdroidClientProvider = fdroidClientProvider;
  }

  @Override
  public void injectMembers(MonitorJobService instance) {
    // get runs again on every call, so the provider's binding decides whether separate services
    // share one object or get fresh ones.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectDbAdapter(instance, dbAdapterProvider.get());
    injectFdroidClient(instance, fdroidClientProvider.get());
  }

  public static MembersInjector<MonitorJobService> create(
      Provider<PreferencesService> preferencesServiceProvider, Provider<DbAdapter> dbAdapterProvider,
      Provider<FdroidClient> fdroidClientProvider) {
    return new MonitorJobService_MembersInjector(preferencesServiceProvider, dbAdapterProvider, fdroidClientProvider);
  }

  public static void injectPreferencesService(MonitorJobService instance,
      PreferencesService preferencesService) {
    // Writes straight to the field with no null check, so the field must be reachable from this
    // package.
    instance.preferencesService = preferencesService;
  }

  public static void injectDbAdapter(MonitorJobService instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }

  public static void injectFdroidClient(MonitorJobService instance, FdroidClient fdroidClient) {
    instance.fdroidClient = fdroidClient;
  }
}
