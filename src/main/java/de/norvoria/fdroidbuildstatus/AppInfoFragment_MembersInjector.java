/*
 * Sets the database adapter on an AppInfoFragment from the provider that create() receives. Each
 * injectMembers call asks the provider for a value and hands it to the static injectDbAdapter,
 * which writes the fragment's field directly.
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
public final class AppInfoFragment_MembersInjector implements MembersInjector<AppInfoFragment> {
  // Queried on every injectMembers call, not once at construction.
  private final Provider<DbAdapter> dbAdapterProvider;

  private AppInfoFragment_MembersInjector(Provider<DbAdapter> dbAdapterProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public void injectMembers(AppInfoFragment instance) {
    injectDbAdapter(instance, dbAdapterProvider.get());
  }

  public static MembersInjector<AppInfoFragment> create(Provider<DbAdapter> dbAdapterProvider) {
    return new AppInfoFragment_MembersInjector(dbAdapterProvider);
  }

  public static void injectDbAdapter(AppInfoFragment instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }
}
