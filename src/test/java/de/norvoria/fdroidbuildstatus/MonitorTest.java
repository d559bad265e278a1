/*
 * Tests for MonitorJobService, run directly with the notifications it posts collected as "title:
 * text". Setup marks org.fdroid.fdroid as a favourite and serves its published version 1.10. Each
 * test switches on some notification kinds and serves status before it runs the job; running it
 * twice shows that only changes since the last run are notified. The boot broadcast is checked to
 * schedule the job with the stored interval.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.di.DatabaseModule;
import de.norvoria.fdroidbuildstatus.monitor.MonitorJobService;
import de.norvoria.fdroidbuildstatus.utils.Constants;

public class MonitorTest extends AppTestBase {
    /**
     * Shared by the setup and the tests, so published versions and favourites set in one are seen
     * by the other.
     */
    private DbAdapter db;

    @Before
    public void favourite() {
        db = new DatabaseModule().provideDbAdapter(app);
        db.setFavourite("org.fdroid.fdroid", true);
        serve("/api/v1/packages/org.fdroid.fdroid", "{\"packages\":[{\"versionName\":\"1.10\",\"versionCode\":1010000}]}");
    }

    private void switchOn(int... keys) {
        for (int key : keys) {
            // Each key is a string resource naming a boolean preference; commit() writes at once
            // so the job sees it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), true).commit();
        }
    }

    /** Runs the job once and returns the notifications it posted, as "title: text". */
    private List<String> runJob() throws InterruptedException {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Earlier notifications are cleared so the list holds only what this run posts.
        notifications.cancelAll();
        MonitorJobService service = Robolectric.buildService(MonitorJobService.class).create().get();
        // The job is started with null parameters and finishes later, so the test waits until
        // jobFinished has been reported.
        service.onStartJob(null);
        waitUntil(() -> shadowOf(service).getIsJobFinished());
        return shadowOf(notifications).getAllNotifications().stream()
                .map(n -> n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT))
                .collect(Collectors.toList());
    }

    @Test
    public void jobNotifiesWhatIsNewForFavourites() throws InterruptedException {
        switchOn(R.string.PREF_NOTIFY_FINISHED_BUILDS, R.string.PREF_NOTIFY_RUNNING_BUILDS, R.string.PREF_NOTIFY_PUBLISH);
        // A stored published version of 1.9 differs from the served 1.10, so a publish
        // notification is expected.
        db.setPublished("org.fdroid.fdroid", "1.9");
        serveStatus();
        List<String> posted = runJob();
        assertEquals(3, posted.size());
        assertEquals(true, posted.contains("Finished builds: Builds of favourites: org.fdroid.fdroid 1020000 success"));
        assertEquals(true, posted.contains("Running builds: Builds of favourites: org.fdroid.fdroid 1020050 success"));
        // Publish notifications have no text, which the collector turns into ": null".
        assertEquals(true, posted.contains("New F-Droid publish of org.fdroid.fdroid: 1.10: null"));

        // A second run over unchanged data posts nothing.
        assertEquals(List.of(), runJob());
        // Only the running build's version code changes, so only a running-builds notification
        // follows.
        serve("/repo/status/running.json", AppTestBase.RUNNING.replace("1020050", "1020051"));
        assertEquals(List.of("Running builds: Builds of favourites: org.fdroid.fdroid 1020051 success"), runJob());
    }

    @Test
    public void switchedOffKindsAndFirstPublishStayQuiet() throws InterruptedException {
        switchOn(R.string.PREF_NOTIFY_RUNNING_BUILDS, R.string.PREF_NOTIFY_PUBLISH);
        serveStatus();
        // Finished builds are switched off, and with no published version stored the first 1.10 is
        // saved without a notification.
        assertEquals(List.of("Running builds: Builds of favourites: org.fdroid.fdroid 1020050 success"), runJob());
        assertEquals("1.10", db.getPublished("org.fdroid.fdroid"));
    }

    @Test
    public void buildsStoredBeforeAFailureAreNotified() throws InterruptedException {
        switchOn(R.string.PREF_NOTIFY_RUNNING_BUILDS);
        // Only running.json is served here, yet the running build is still notified.
        serve("/repo/status/running.json", RUNNING);
        assertEquals(List.of("Running builds: Builds of favourites: org.fdroid.fdroid 1020050 success"), runJob());
    }

    @Test
    public void bootSchedulesTheJobWithTheInterval() {
        switchOn(R.string.PREF_NOTIFY_PUBLISH);
        // The interval is stored as a String; "5" gives 5 * ONE_HOUR.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.PREF_UPDATE_INTERVAL), "5").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the looper delivers the boot broadcast before the pending jobs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5 * Constants.TIME.ONE_HOUR, app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getIntervalMillis());
    }
}
