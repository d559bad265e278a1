/*
 * Supplies a DbAdapter on request by calling DatabaseModule.provideDbAdapter with a Context
 * fetched from the injected provider each time get runs. The static create method builds the
 * factory from a module and a Context provider. The static provideDbAdapter lets a caller skip the
 * factory and pass a Context directly.
 */
package de.melneria.deutschlands.bahnhofsfotos.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.norvoria.fdroidbuildstatus.di.DatabaseModule;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbAdapterFactory implements Factory<DbAdapter> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDbAdapterFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbAdapter get() {
    // A Context is pulled on every call, so whether callers share one adapter is decided by the
    // module and the Context provider, not by this factory.
    return provideDbAdapter(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbAdapterFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbAdapterFactory(module, contextProvider);
  }

  public static DbAdapter provideDbAdapter(DatabaseModule instance, Context context) {
    // If the module returns null, Dagger's precondition check throws a NullPointerException
    // instead of handing null to the dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideDbAdapter(context));
  }
}
