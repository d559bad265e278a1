/*
 * Factory type for DownloadFdroidIndexWorker whose create call takes a context and worker
 * parameters.
 */
package de.norvoria.fdroidbuildstatus;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadFdroidIndexWorker_AssistedFactory extends WorkerAssistedFactory<DownloadFdroidIndexWorker> {
}
