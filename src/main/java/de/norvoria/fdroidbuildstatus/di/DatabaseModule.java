/*
 * Hilt module that gives the whole app one DbAdapter, built on the application context so it is
 * not tied to any single activity or service.
 */
package de.norvoria.fdroidbuildstatus.di;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

@Module
@InstallIn(SingletonComponent.class)
public class DatabaseModule {
    @Provides
    @Singleton
    public DbAdapter provideDbAdapter(@ApplicationContext Context context) {
        return new DbAdapter(context);
    }
}
