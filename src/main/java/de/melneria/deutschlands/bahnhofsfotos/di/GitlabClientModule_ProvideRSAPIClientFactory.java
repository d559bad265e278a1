/*
 * Supplies a GitlabClient by delegating to GitlabClientModule.provideRSAPIClient, which takes no
 * inputs, so the factory holds only the module. Both get and the static provideRSAPIClient pass
 * the result through the same null check.
 */
package de.melneria.deutschlands.bahnhofsfotos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.norvoria.fdroidbuildstatus.di.GitlabClientModule;

import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;

public final class GitlabClientModule_ProvideRSAPIClientFactory implements Factory<GitlabClient> {
  private final GitlabClientModule module;

  public GitlabClientModule_ProvideRSAPIClientFactory(GitlabClientModule module) {
    this.module = module;
  }

  @Override
  public GitlabClient get() {
    return provideRSAPIClient(module);
  }

  public static GitlabClientModule_ProvideRSAPIClientFactory create(GitlabClientModule module) {
    return new GitlabClientModule_ProvideRSAPIClientFactory(module);
  }

  public static GitlabClient provideRSAPIClient(GitlabClientModule instance) {
    // If the module returns null, a NullPointerException is thrown, so an injected client is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRSAPIClient());
  }
}
