/*
 * Hilt module that gives the app one FdroidClient. Its base URL is read from the fdroid.url system
 * property, which the tests point at a mock server.
 */
package de.norvoria.fdroidbuildstatus.di;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;

@Module
@InstallIn(SingletonComponent.class)
public class FdroidClientModule {
    @Provides
    @Singleton
    public FdroidClient provideRSAPIClient() {
        return new FdroidClient(System.getProperty("fdroid.url", "https://f-droid.org/"));
    }
}
