/*
 * Hilt module that gives the app one GitlabClient. Its base URL is read from the gitlab.url system
 * property, which the tests override.
 */
package de.norvoria.fdroidbuildstatus.di;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;

@Module
@InstallIn(SingletonComponent.class)
public class GitlabClientModule {
    @Provides
    @Singleton
    public GitlabClient provideRSAPIClient() {
        return new GitlabClient(System.getProperty("gitlab.url", "https://gitlab.com/"));
    }
}
