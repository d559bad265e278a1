/*
 * Supplies an FdroidClient by delegating to FdroidClientModule.provideRSAPIClient, which takes no
 * inputs, so the factory holds only the module. Both get and the static provideRSAPIClient pass
 * the result through the same null check.
 */
package de.melneria.deutschlands.bahnhofsfotos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.norvoria.fdroidbuildstatus.di.FdroidClientModule;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;

public final class FdroidClientModule_ProvideRSAPIClientFactory implements Factory<FdroidClient> {
  private final FdroidClientModule module;

  public FdroidClientModule_ProvideRSAPIClientFactory(FdroidClientModule module) {
    this.module = module;
  }

  @Override
  public FdroidClient get() {
    return provideRSAPIClient(module);
  }

  public static FdroidClientModule_ProvideRSAPIClientFactory create(FdroidClientModule module) {
    return new FdroidClientModule_ProvideRSAPIClientFactory(module);
  }

  public static FdroidClient provideRSAPIClient(FdroidClientModule instance) {
    // If the module returns null, a NullPointerException is thrown, so an injected client is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRSAPIClient());
  }
}
