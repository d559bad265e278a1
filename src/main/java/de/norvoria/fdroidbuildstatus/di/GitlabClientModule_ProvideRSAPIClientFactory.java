/*
 * Supplies a GitlabClient by calling provideRSAPIClient on the held GitlabClientModule each time
 * get runs, with no caching in this class. The static helper wraps the call in
 * Preconditions.checkNotNullFromProvides, so a null client from the module throws a
 * NullPointerException instead of being returned.
 */
package de.norvoria.fdroidbuildstatus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GitlabClientModule_ProvideRSAPIClientFactory implements Factory<GitlabClient> {
  private final GitlabClientModule module;

  private GitlabClientModule_ProvideRSAPIClientFactory(GitlabClientModule module) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideRSAPIClient());
  }
}
