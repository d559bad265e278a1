/*
 * Supplies a FdroidClient by calling provideRSAPIClient on the held FdroidClientModule each time
 * get runs, with no caching in this class. The static helper wraps the call in
 * Preconditions.checkNotNullFromProvides, so a null client from the module throws a
 * NullPointerException instead of being returned.
 */
package de.norvoria.fdroidbuildstatus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FdroidClientModule_ProvideRSAPIClientFactory implements Factory<FdroidClient> {
  private final FdroidClientModule module;

  private FdroidClientModule_ProvideRSAPIClientFactory(FdroidClientModule module) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideRSAPIClient());
  }
}
