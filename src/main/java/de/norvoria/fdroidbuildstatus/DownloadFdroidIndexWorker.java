package de.norvoria.fdroidbuildstatus;

import android.content.Context;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Stores the app names of the F-Droid repo index.
 */
@HiltWorker
public class DownloadFdroidIndexWorker extends Worker {
    private final PreferencesService preferencesService;
    private final DbAdapter dbAdapter;
    private final FdroidClient fdroidClient;

    @AssistedInject
    public DownloadFdroidIndexWorker(@Assisted @NonNull Context appContext,
                                     @Assisted @NonNull WorkerParameters workerParams,
                                     PreferencesService preferencesService,
                                     DbAdapter dbAdapter,
                                     FdroidClient fdroidClient) {
        super(appContext, workerParams);
        this.preferencesService = preferencesService;
        this.dbAdapter = dbAdapter;
        this.fdroidClient = fdroidClient;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            dbAdapter.storeAppNames(fdroidClient.loadIndex());
            preferencesService.setRepoIndexLoaded(System.currentTimeMillis());
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
