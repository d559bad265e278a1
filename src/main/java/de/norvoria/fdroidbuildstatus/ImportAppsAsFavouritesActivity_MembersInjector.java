/*
 * Sets an ImportAppsAsFavouritesActivity's preferencesService and dbAdapter fields from the two
 * Dagger providers passed to create. injectMembers calls get on each provider and passes each
 * result to a static per-field setter. The setters assign directly, so the fields must be
 * reachable from this package.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

public final class ImportAppsAsFavouritesActivity_MembersInjector implements MembersInjector<ImportAppsAsFavouritesActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<DbAdapter> dbAdapterProvider;

  private ImportAppsAsFavouritesActivity_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public void injectMembers(ImportAppsAsFavouritesActivity instance) {
    // Preferences are fetched and assigned before the database adapter. If the second get throws,
    // the first field has already been set.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectDbAdapter(instance, dbAdapterProvider.get());
  }

  public static MembersInjector<ImportAppsAsFavouritesActivity> create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider) {
    return new ImportAppsAsFavouritesActivity_MembersInjector(preferencesServiceProvider, dbAdapterProvider);}

  public static void injectPreferencesService(ImportAppsAsFavouritesActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  /**
   * This is a plain assignment with no null check, so passing null leaves the field null.
   */
  public static void injectDbAdapter(ImportAppsAsFavouritesActivity instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }
}
