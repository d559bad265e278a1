/*
 * Sets the fdroidClient field of a WebsiteBuildStatusFragment to an FdroidClient obtained from a
 * Dagger provider. create wraps the provider, and injectMembers fetches a client on each call and
 * hands it to the static injectFdroidClient.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;

public final class WebsiteBuildStatusFragment_MembersInjector implements MembersInjector<WebsiteBuildStatusFragment> {
  private final Provider<FdroidClient> fdroidClientProvider;

  private WebsiteBuildStatusFragment_MembersInjector(
      Provider<FdroidClient> fdroidClientProvider) {
    this.fdroidClientProvider = fdroidClientProvider;
  }

  @Override
  public void injectMembers(WebsiteBuildStatusFragment instance) {
    injectFdroidClient(instance, fdroidClientProvider.get());
  }

  public static MembersInjector<WebsiteBuildStatusFragment> create(
      Provider<FdroidClient> fdroidClientProvider) {
    return new WebsiteBuildStatusFragment_MembersInjector(fdroidClientProvider);
  }

  /**
   * Writes the field directly, so fdroidClient must stay visible within this package and not be
   * private.
   */
  public static void injectFdroidClient(WebsiteBuildStatusFragment instance,
      FdroidClient fdroidClient) {
    instance.fdroidClient = fdroidClient;
  }
}
