/*
 * Sets the database adapter on an ExportFavoritesActivity. create() stores a provider, and each
 * injectMembers call asks it for an adapter and writes it into the activity's field through
 * injectDbAdapter.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExportFavoritesActivity_MembersInjector implements MembersInjector<ExportFavoritesActivity> {
  private final Provider<DbAdapter> dbAdapterProvider;

  private ExportFavoritesActivity_MembersInjector(Provider<DbAdapter> dbAdapterProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public void injectMembers(ExportFavoritesActivity instance) {
    // The provider is asked on every call, and whether the same adapter comes back depends on its
    // binding.
    injectDbAdapter(instance, dbAdapterProvider.get());
  }

  public static MembersInjector<ExportFavoritesActivity> create(
      Provider<DbAdapter> dbAdapterProvider) {
    return new ExportFavoritesActivity_MembersInjector(dbAdapterProvider);
  }

  public static void injectDbAdapter(ExportFavoritesActivity instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }
}
