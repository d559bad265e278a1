/*
 * Hilt module that gives the app one PreferencesService on the application context. The monitor
 * job, the boot receiver and the tests all read settings through this shared instance.
 */
package de.norvoria.fdroidbuildstatus.di;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@Module
@InstallIn(SingletonComponent.class)
public class PreferencesModule {
    @Provides
    @Singleton
    public PreferencesService providePreferencesService(@ApplicationContext Context context) {
        return new PreferencesService(context);
    }
}
