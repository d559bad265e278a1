/*
 * Background monitor for favourite apps. schedule registers a periodic network job while any
 * notification switch is on, and cancels it otherwise. Each run snapshots the favourite builds,
 * refreshes all status cycles into DbAdapter, and diffs the new rows against the snapshot. It
 * notifies finished and running builds separately, then compares each favourite's latest published
 * version with the one DbAdapter last stored. Notification ids are fixed per kind, so a new
 * notification replaces the previous one of its kind.
 */
package de.norvoria.fdroidbuildstatus.monitor;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.FdroidBuildStatusApplication;
import de.norvoria.fdroidbuildstatus.MainActivity;
import de.norvoria.fdroidbuildstatus.R;
import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.PublishedPackage;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Loads the build status in the background and notifies what is new for the favourites since the last load.
 */
@AndroidEntryPoint(JobService.class)
public class MonitorJobService extends Hilt_MonitorJobService {
    /**
     * Both scheduling and cancelling use this id, and scheduling with an existing id replaces that
     * job, so rescheduling after a settings change never duplicates it.
     */
    static final int JOB_ID = 1;
    /**
     * Finished and running builds use separate ids, so each kind keeps one notification that the
     * next run overwrites.
     */
    private static final int FINISHED_NOTIFICATION = 1;
    private static final int RUNNING_NOTIFICATION = 2;

    @Inject
    PreferencesService preferencesService;
    @Inject
    DbAdapter dbAdapter;
    @Inject
    FdroidClient fdroidClient;

    /**
     * Runs the job every update interval while a notification is switched on, else cancels it.
     */
    public static void schedule(Context context, PreferencesService preferencesService) {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        if (preferencesService.isNotifyAny()) {
            // The interval from PreferencesService is passed as milliseconds, the unit setPeriodic
            // expects.
            jobScheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, MonitorJobService.class))
                    .setPeriodic(preferencesService.getUpdateInterval())
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build());
        } else {
            jobScheduler.cancel(JOB_ID);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // onStartJob runs on the main thread, so the network work moves to its own thread.
        // Returning true keeps the job alive until jobFinished is called, and false there means
        // this run is not retried.
        new Thread(() -> {
            check();
            jobFinished(params, false);
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    private void check() {
        // The snapshot is copied into a set before the refresh, so membership uses AppBuild
        // equality. If a version moves from the running cycle to the build cycle, its cycle
        // differs, so it counts as new.
        Set<AppBuild> before = new HashSet<>(dbAdapter.getFavouriteBuilds());
        try {
            fdroidClient.updateStatus(dbAdapter);
            // The timestamp advances only when the refresh succeeds.
            preferencesService.setLastUpdateLoaded(System.currentTimeMillis());
        } catch (IOException e) {
            // the cycles stored before the failure are notified now, as the next run sees them as known
        }
        // The diff is taken even after a failed refresh, covering the cycles that were already
        // stored.
        List<AppBuild> added = dbAdapter.getFavouriteBuilds().stream().filter(build -> !before.contains(build)).collect(Collectors.toList());
        if (preferencesService.isNotifyFinishedBuilds()) {
            notifyBuilds(FINISHED_NOTIFICATION, R.string.build_run_type_finished, added, AppBuild.BUILD);
        }
        if (preferencesService.isNotifyRunningBuilds()) {
            notifyBuilds(RUNNING_NOTIFICATION, R.string.build_run_type_running, added, AppBuild.RUNNING);
        }
        if (preferencesService.isNotifyPublish()) {
            for (String appId : dbAdapter.getFavourites()) {
                checkPublish(appId);
            }
        }
    }

    private void notifyBuilds(int id, int title, List<AppBuild> builds, String cycle) {
        // One added list serves both kinds, filtered by cycle. Each build becomes appId, version
        // code and status separated by spaces, joined with a comma and a space, e.g. a.b 7
        // followed by its status.
        String text = builds.stream().filter(build -> cycle.equals(build.cycle()))
                .map(build -> build.appId() + " " + build.versionCode() + " " + build.status())
                .collect(Collectors.joining(", "));
        // Without a matching build, nothing is posted and the last notification of that id stays.
        if (!text.isEmpty()) {
            notify(id, getString(title), getString(R.string.new_build_notification_favs, text));
        }
    }

    /** Notifies a published version that differs from the one seen before; the first one seen is only stored. */
    private void checkPublish(String appId) {
        try {
            List<PublishedPackage.PublishedPackage> packages = fdroidClient.loadPublishedPackage(appId).getPackages();
            if (packages.isEmpty()) {
                return;
            }
            // The first package entry is taken as the current version. In the test data the newest
            // entry comes first.
            String version = packages.get(0).getVersionName();
            String seen = dbAdapter.getPublished(appId);
            if (seen != null && !seen.equals(version)) {
                // Hashing the app id gives each app its own notification slot, so a later publish
                // of the same app replaces the earlier notification.
                notify(appId.hashCode(), getString(R.string.new_fdroid_publish_of, appId, version), null);
            }
            dbAdapter.setPublished(appId, version);
        } catch (IOException e) {
            // not published or not reachable: checked again on the next run
        }
    }

    private void notify(int id, String title, String text) {
        // Every notification opens MainActivity and shares one immutable PendingIntent under
        // request code 0. Auto-cancel removes the notification when it is tapped.
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(this).notify(id, new NotificationCompat.Builder(this, FdroidBuildStatusApplication.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_fdroid_buildstatus)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }
}
