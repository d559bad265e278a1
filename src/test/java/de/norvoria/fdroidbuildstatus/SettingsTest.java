/*
 * These Robolectric tests drive the settings, favourites export and favourites import screens
 * through their real activities and check the effects: pending jobs, night mode, stored
 * preferences, database favourites and toasts. Document pickers are answered with
 * shadowOf(...).receiveResult, and byte streams registered on the shadow content resolver let a
 * document Uri be written and read back. In the round-trip test, the import reads the exact bytes
 * the export wrote earlier in the same method.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.di.DatabaseModule;
import de.norvoria.fdroidbuildstatus.utils.Constants;

public class SettingsTest extends AppTestBase {

    /**
     * Finds the fragment in the R.id.settings container, so call it only after setup() has
     * attached the fragment.
     */
    private SettingsActivity.SettingsFragment settings(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    @Test
    public void settingsReachTheJobsThatReadThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The screen is built from the intent MainActivity recorded when its menu item was
        // clicked, so the real navigation path is followed.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SettingsActivity activity = screen.get();
        assertEquals(activity.binding.topAppBar, activity.findViewById(R.id.topAppBar));
        SettingsActivity.SettingsFragment fragment = settings(activity);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // No job is pending at the start, so the job checked below is the one created by the
        // preference change.
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        ((SwitchPreferenceCompat) fragment.findPreference(app.getString(R.string.PREF_NOTIFY_FINISHED_BUILDS))).setChecked(true);
        // Turning notifications on schedules a periodic job, which uses two hours while no
        // interval has been picked.
        assertEquals(Constants.TIME.TWO_HOURS, jobs.getAllPendingJobs().get(0).getIntervalMillis());
        ((ListPreference) fragment.findPreference(app.getString(R.string.PREF_UPDATE_INTERVAL))).setValue("12");
        // Choosing "12" reschedules the job at 12 × ONE_HOUR, so the list value is read as a
        // number of hours.
        assertEquals(12 * Constants.TIME.ONE_HOUR, jobs.getAllPendingJobs().get(0).getIntervalMillis());
        ((SwitchPreferenceCompat) fragment.findPreference(app.getString(R.string.PREF_NOTIFY_FINISHED_BUILDS))).setChecked(false);
        // Turning notifications off cancels the job again.
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        ((ListPreference) fragment.findPreference(app.getString(R.string.night_mode_key))).setValue("yes");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ((ListPreference) fragment.findPreference(app.getString(R.string.PREF_MAX_LOG_LINES))).setValue("100");
        ((ListPreference) fragment.findPreference(app.getString(R.string.PREF_BUILDLOG_TYPE))).setValue("log");
        // Reading through preferences() shows that the list values land where the app reads them;
        // the string "100" comes back as the int 100.
        assertEquals(100, preferences().getMaxLogLines());
        assertEquals("log", preferences().getBuildlogType());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        // The default night mode is process-wide static state, so it is reset here to keep
        // MODE_NIGHT_YES out of later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void exportedFavouritesComeBackThroughTheImport() {
        DbAdapter db = new DatabaseModule().provideDbAdapter(app);
        db.setFavourite("org.fdroid.fdroid", true);
        db.setFavourite("com.example.app", true);
        Activity export = Robolectric.buildActivity(ExportFavoritesActivity.class).setup().get();
        // The export activity asks for a document to create as soon as it starts.
        ShadowActivity.IntentForResult create = shadowOf(export).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        Uri document = Uri.parse("content://documents/favourites.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Whatever the export writes to the document Uri is collected in written.
        shadowOf(app.getContentResolver()).registerOutputStream(document, written);
        // Answering with RESULT_OK and the Uri makes the export write the file and finish.
        shadowOf(export).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertTrue(export.isFinishing());
        // Both favourites are cleared, so any favourite found at the end came from the import.
        db.setFavourite("org.fdroid.fdroid", false);
        db.setFavourite("com.example.app", false);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings(activity).findPreference(app.getString(R.string.PREF_IMPORT_FAVORITES)).performClick();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        // The import reads back exactly the bytes the export produced.
        shadowOf(app.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(written.toByteArray()));
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(document));
        // The settings screen passes the picked Uri on to the import activity instead of reading
        // the document itself.
        Intent importIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(document, importIntent.getData());

        ImportAppsAsFavouritesActivity importing = Robolectric.buildActivity(ImportAppsAsFavouritesActivity.class, importIntent).setup().get();
        ListView list = importing.findViewById(R.id.appIdList);
        assertEquals(List.of("com.example.app", "org.fdroid.fdroid"), List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        CheckBox selectAll = importing.findViewById(R.id.cbSelectAll);
        selectAll.setChecked(false);
        // Unchecking "select all" clears every row.
        assertEquals(0, list.getCheckedItemCount());
        selectAll.setChecked(true);
        // All rows are checked again, then row 0 (com.example.app) is unchecked. Only
        // org.fdroid.fdroid is left, so the toast reports 1 import and the database holds just
        // that id.
        list.setItemChecked(0, false);
        importing.findViewById(R.id.importButton).performClick();
        assertEquals(app.getString(R.string.import_result, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("org.fdroid.fdroid"), db.getFavourites());
    }

    @Test
    public void documentWithoutAppIdsImportsNothing() {
        Uri document = Uri.parse("content://documents/notes.txt");
        // The text holds no app ids, so the import has nothing to offer.
        shadowOf(app.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("just words\n".getBytes(StandardCharsets.UTF_8)));
        Activity importing = Robolectric.buildActivity(ImportAppsAsFavouritesActivity.class,
                new Intent(app, ImportAppsAsFavouritesActivity.class).setData(document)).setup().get();
        assertEquals(app.getString(R.string.import_no_data), ShadowToast.getTextOfLatestToast());
        assertTrue(importing.isFinishing());
        // The activity finishes without showing the id list, so that view is absent.
        assertNull(importing.findViewById(R.id.appIdList));
    }
}
