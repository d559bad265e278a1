/*
 * Builds DownloadFdroidIndexWorker objects from two run-time arguments, the app context and the
 * worker parameters, plus three injected dependencies. create() stores a provider each for the
 * preferences service, the database adapter and the F-Droid client. get() asks each provider once
 * and passes all five values to newInstance, which calls the worker's constructor. newInstance can
 * also be used directly when the dependencies are already at hand.
 */
package de.norvoria.fdroidbuildstatus;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadFdroidIndexWorker_Factory {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<FdroidClient> fdroidClientProvider;

  private DownloadFdroidIndexWorker_Factory(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.fdroidClientProvider = fdroidClientProvider;
  }

  // The providers are asked in argument order: preferences, database, then F-Droid client. Each
  // call to get() makes a new worker.
  public DownloadFdroidIndexWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, preferencesServiceProvider.get(), dbAdapterProvider.get(), fdroidClientProvider.get());
  }

  public static DownloadFdroidIndexWorker_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<DbAdapter> dbAdapterProvider, Provider<FdroidClient> fdroidClientProvider) {
    return new DownloadFdroidIndexWorker_Factory(preferencesServiceProvider, dbAdapterProvider, fdroidClientProvider);
  }

  // Performs no checks and passes the arguments straight to the constructor.
  public static DownloadFdroidIndexWorker newInstance(Context appContext,
      WorkerParameters workerParams, PreferencesService preferencesService, DbAdapter dbAdapter,
      FdroidClient fdroidClient) {
    return new DownloadFdroidIndexWorker(appContext, workerParams, preferencesService, dbAdapter, fdroidClient);
  }
}
