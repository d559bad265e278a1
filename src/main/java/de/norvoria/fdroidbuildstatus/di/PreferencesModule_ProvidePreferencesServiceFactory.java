/*
 * Supplies a PreferencesService by passing a Context from a provider to the held
 * PreferencesModule. get fetches the context and calls the static providePreferencesService, which
 * asks the module and checks the result with Preconditions.checkNotNullFromProvides. A null
 * service from the module therefore throws a NullPointerException instead of being returned.
 */
package de.norvoria.fdroidbuildstatus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvidePreferencesServiceFactory implements Factory<PreferencesService> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  private PreferencesModule_ProvidePreferencesServiceFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesService get() {
    // Every get asks the provider for a context and the module for a service again; this class
    // caches neither between calls.
    return providePreferencesService(module, contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesServiceFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesServiceFactory(module, contextProvider);
  }

  public static PreferencesService providePreferencesService(PreferencesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesService(context));
  }
}
