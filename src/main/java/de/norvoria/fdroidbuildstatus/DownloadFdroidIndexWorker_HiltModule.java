/*
 * Puts the worker's assisted factory into the singleton component's string-keyed map of worker
 * factories.
 */
package de.norvoria.fdroidbuildstatus;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface DownloadFdroidIndexWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("de.norvoria.fdroidbuildstatus.DownloadFdroidIndexWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DownloadFdroidIndexWorker_AssistedFactory factory);
}
