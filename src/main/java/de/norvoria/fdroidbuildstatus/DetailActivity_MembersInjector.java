/*
 * Supplies a DetailActivity with four collaborators: the preferences service, the database
 * adapter, the F-Droid client and the GitLab client. create() takes one provider for each and
 * keeps them in final fields. injectMembers pulls a value from each provider and passes it to the
 * matching static injector, which writes the activity's field. The four writes are independent, so
 * each static injector may also be used alone.
 */
package de.norvoria.fdroidbuildstatus;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<FdroidClient> fdroidClientProvider;

  private final Provider<GitlabClient> gitlabClientProvider;

  // Private, so instances are made only through create(), which passes its four providers straight
  // through in the same order.
  private DetailActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider,
      Provider<GitlabClient> gitlabClientProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.fdroidClientProvider = fdroidClientProvider;
    this.gitlabClientProvider = gitlabClientProvider;
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // The order is preferences, database, F-Droid, GitLab. If a provider throws, the fields
    // written before it stay set and the ones after it are left untouched.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectDbAdapter(instance, dbAdapterProvider.get());
    injectFdroidClient(instance, fdroidClientProvider.get());
    injectGitlabClient(instance, gitlabClientProvider.get());
  }

  public static MembersInjector<DetailActivity> create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider,
      Provider<GitlabClient> gitlabClientProvider) {
    return new DetailActivity_MembersInjector(preferencesServiceProvider, dbAdapterProvider,
        fdroidClientProvider, gitlabClientProvider);
  }

  public static void injectPreferencesService(DetailActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectDbAdapter(DetailActivity instance, DbAdapter dbAdapter) {
    instance.dbAdapter = dbAdapter;
  }

  public static void injectFdroidClient(DetailActivity instance, FdroidClient fdroidClient) {
    instance.fdroidClient = fdroidClient;
  }

  public static void injectGitlabClient(DetailActivity instance, GitlabClient gitlabClient) {
    instance.gitlabClient = gitlabClient;
  }
}
