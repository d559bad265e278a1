/*
 * Supplies a PreferencesService by passing a Context from the injected provider to
 * PreferencesModule.providePreferencesService. The factory is built through create or the
 * constructor, and either way it needs both a module and a Context provider. The Context is
 * resolved only when get is called, not when the factory is built.
 */
package de.melneria.deutschlands.bahnhofsfotos.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.norvoria.fdroidbuildstatus.di.PreferencesModule;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesServiceFactory implements Factory<PreferencesService> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesServiceFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesService get() {
    // Because the Context is fetched at call time, the provider must be able to produce one
    // whenever the service is requested.
    return providePreferencesService(module, contextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesServiceFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesServiceFactory(module, contextProvider);
  }

  public static PreferencesService providePreferencesService(PreferencesModule instance,
      Context context) {
    // Dagger's check turns a null from the module into a NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesService(context));
  }
}
