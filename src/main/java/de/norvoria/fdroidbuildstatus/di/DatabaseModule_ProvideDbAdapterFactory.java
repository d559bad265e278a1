/*
 * Supplies a DbAdapter by asking a DatabaseModule for one, using a Context taken from a provider.
 * get reads the context and passes it to the static provideDbAdapter, which turns a null result
 * into an exception through Preconditions.
 */
package de.norvoria.fdroidbuildstatus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDbAdapterFactory implements Factory<DbAdapter> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDbAdapterFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbAdapter get() {
    // The context is fetched from the provider on every get, and this factory keeps no adapter
    // between calls.
    return provideDbAdapter(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbAdapterFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbAdapterFactory(module, contextProvider);
  }

  public static DbAdapter provideDbAdapter(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbAdapter(context));
  }
}
