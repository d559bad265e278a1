/*
 * Robolectric tests for MainActivity: status loaded into the list header and app rows, the filter
 * chips and their persistence, search, favourites set on the detail screen, loading the repo
 * index, and the notification permission prompt. The helpers read rows straight from the ListView
 * adapter and skip the header views, so a row's place in the lists they return maps back to an
 * adapter position by adding the header count. Each test sets what the server answers, launches
 * the activity and waits until the five apps of the served status are listed before it asserts.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import de.norvoria.fdroidbuildstatus.adapter.db.App;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;
import de.norvoria.fdroidbuildstatus.databinding.ItemMainAppBinding;
import de.norvoria.fdroidbuildstatus.databinding.ItemMainAppbuildBinding;
import de.norvoria.fdroidbuildstatus.databinding.MainListHeaderBinding;

public class MainActivityTest extends AppTestBase {

    MainActivity launch() {
        // Launches through the package's launcher intent, as the home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static List<App> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.content_main);
        List<App> apps = new ArrayList<>();
        // Starts after the header views, since those adapter items are not App rows and would fail
        // the cast.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            apps.add((App) list.getAdapter().getItem(i));
        }
        return apps;
    }

    static List<String> rowIds(MainActivity activity) {
        return rows(activity).stream().map(App::id).toList();
    }

    static ItemMainAppBinding row(MainActivity activity, String appId) {
        ListView list = activity.findViewById(R.id.content_main);
        // indexOf gives -1 for an id that is not listed, which would point at a header position,
        // so callers pass only ids that are shown; the null convertView makes the adapter build a
        // fresh row view.
        int position = rowIds(activity).indexOf(appId) + list.getHeaderViewsCount();
        return ItemMainAppBinding.bind(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void startLoadsStatusIntoHeaderAndRows() throws InterruptedException {
        serveStatus();
        MainActivity activity = launch();
        // The injected services must be set once setup() has finished.
        assertNotNull(activity.preferencesService);
        assertNotNull(activity.dbAdapter);
        assertNotNull(activity.fdroidClient);
        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);
        assertEquals("F-Droid Build Status", toolbar.getTitle().toString());
        waitUntil(() -> rows(activity).size() == 5);
        MainListHeaderBinding header = MainListHeaderBinding.bind(activity.findViewById(R.id.build_status));
        // The header formats its times with BuildStatus.formatTime, so the expected text is built
        // the same way; the empty end time and the count of 2 come from the served running status.
        assertEquals(BuildStatus.formatTime(1717000000000L), header.buildStatusStartBuild.getText().toString());
        assertEquals(BuildStatus.formatTime(1718085600000L), header.buildStatusLastModifiedBuild.getText().toString());
        assertEquals("", header.buildStatusEndRunning.getText().toString());
        assertEquals("2", header.buildStatusBuildsRunning.getText().toString());
        assertEquals("Running build", header.buildStatusHeadRunning.getText().toString());

        ItemMainAppBinding bad = row(activity, "com.example.bad");
        // com.example.bad shows the needs-update icon, and its first build is the running 13,
        // drawn in the failed colour.
        assertEquals(View.VISIBLE, bad.needsUpdateIcon.getVisibility());
        assertEquals(View.GONE, bad.disabledIcon.getVisibility());
        assertEquals(2, bad.appBuilds.getChildCount());
        ItemMainAppbuildBinding running = ItemMainAppbuildBinding.bind(bad.appBuilds.getChildAt(0));
        assertEquals("13", running.version.getText().toString());
        assertEquals(View.VISIBLE, running.buildRunTypeRunning.getVisibility());
        assertEquals(app.getColor(R.color.buildStatusFailed), running.version.getCurrentTextColor());
        assertEquals(View.VISIBLE, row(activity, "com.example.archived").archivedIcon.getVisibility());

        ListView list = activity.findViewById(R.id.content_main);
        // One is added because the list has a header, and item clicks count header positions.
        list.performItemClick(null, rowIds(activity).indexOf("org.fdroid.fdroid") + 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("org.fdroid.fdroid", detail.getStringExtra(DetailActivity.EXTRA_APP_ID));
    }

    @Test
    public void failingServerIsReported() throws InterruptedException {
        launch();
        // No status is served, so the update fails and the failure toast appears.
        waitUntil(() -> app.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicking a chip opens its popup menu; the item's listener is then called directly with the
     * item at that index.
     */
    private void choose(MainActivity activity, int chip, int item) {
        activity.findViewById(chip).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    @Test
    public void filtersNarrowTheListAndAreKept() throws InterruptedException {
        serveStatus();
        MainActivity activity = launch();
        waitUntil(() -> rows(activity).size() == 5);
        // Status item 2 leaves only com.example.bad, and cycle item 1 then cuts its builds down to
        // one.
        choose(activity, R.id.chip_status, 2);
        assertEquals(List.of("com.example.bad"), rowIds(activity));
        choose(activity, R.id.chip_cycle, 1);
        assertEquals(1, rows(activity).get(0).builds().size());
        // Status item 0 lifts the status filter again, and cycle item 3 then leaves only
        // com.example.manual.
        choose(activity, R.id.chip_status, 0);
        choose(activity, R.id.chip_cycle, 3);
        assertEquals(List.of("com.example.manual"), rowIds(activity));
        ((Chip) activity.findViewById(R.id.chip_favourite)).setChecked(true);
        // No app is a favourite here, so the favourite chip empties the list.
        assertEquals(List.of(), rowIds(activity));
        ((Chip) activity.findViewById(R.id.chip_favourite)).setChecked(false);
        // Status item 7 is the one labelled "Disabled", as the relaunch shows.
        choose(activity, R.id.chip_status, 7);

        // The relaunch reads the stored filters back: the chips show the same labels and the list
        // stays empty until cycle item 0 shows com.example.old.
        MainActivity restarted = launch();
        assertEquals("Disabled", ((Chip) restarted.findViewById(R.id.chip_status)).getText().toString());
        assertEquals("Update", ((Chip) restarted.findViewById(R.id.chip_cycle)).getText().toString());
        assertEquals(false, ((Chip) restarted.findViewById(R.id.chip_favourite)).isChecked());
        assertEquals(List.of(), rowIds(restarted));
        choose(restarted, R.id.chip_cycle, 0);
        assertEquals(List.of("com.example.old"), rowIds(restarted));
    }

    @Test
    public void favouriteSetInTheDetailShowsOnReturn() throws InterruptedException {
        serveStatus();
        // The controller is kept so the activity can be paused, stopped and restarted around the
        // detail screen, as happens when a user goes there and back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> rows(main.get()).size() == 5);
        main.pause().stop();
        Robolectric.buildActivity(DetailActivity.class, new Intent(app, DetailActivity.class)
                .putExtra(DetailActivity.EXTRA_APP_ID, "org.fdroid.fdroid")).setup().get().findViewById(R.id.favouriteIcon).performClick();
        main.restart().resume();
        assertEquals(View.VISIBLE, row(main.get(), "org.fdroid.fdroid").favouriteIcon.getVisibility());
    }

    @Test
    public void searchNarrowsByIdOrName() throws InterruptedException {
        serveStatus();
        MainActivity activity = launch();
        waitUntil(() -> rows(activity).size() == 5);
        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // A query typed without submitting filters the rows by part of the id.
        search.setQuery("example.ba", false);
        assertEquals(List.of("com.example.bad"), rowIds(activity));
        // Submitting an id that matches no row opens DetailActivity for that id.
        search.setQuery("no.such.app", true);
        assertEquals("no.such.app", shadowOf(activity).getNextStartedActivity().getStringExtra(DetailActivity.EXTRA_APP_ID));
    }

    @Test
    public void indexWorkerPutsNamesIntoRows() throws InterruptedException {
        serveStatus();
        // The index gives a name only for org.fdroid.fdroid; rows without a name keep showing
        // their id.
        serve("/repo/index-v1.json", "{\"apps\":[{\"packageName\":\"org.fdroid.fdroid\",\"name\":\"F-Droid\"}]}");
        MainActivity activity = launch();
        waitUntil(() -> rows(activity).size() == 5);
        shadowOf(activity).clickMenuItem(R.id.action_load_index);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog starts the index load.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> app.getString(R.string.load_index_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("F-Droid", row(activity, "org.fdroid.fdroid").appName.getText().toString());
        assertEquals("com.example.bad", row(activity, "com.example.bad").appName.getText().toString());
        // A successful load stores a non-zero loaded time under PREF_REPO_INDEX_LOADED.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong(app.getString(R.string.PREF_REPO_INDEX_LOADED), 0) > 0);
    }

    @Test
    public void notificationsOnAskForThePermissionUntilGranted() {
        // commit() writes at once, so the preference is set before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.PREF_NOTIFY_PUBLISH), true).commit();
        launch();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.notification_permission_needed), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.not_now), ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ask.dismiss();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The reset clears the recorded dialog, so null after the second launch means no new
        // prompt appeared.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
