/*
 * Tests for the screens reached from the main menu and from a crash: the icon legend, the about
 * dialog, the website build status dialog and the error screen. main() waits until rows exist so
 * status data is loaded, and openDialog clicks a menu item, idles the looper so the fragment is
 * committed, then takes the first fragment's dialog. The crash test throws on a separate thread
 * and follows the error activity that gets started to its share and report actions.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;
import de.norvoria.fdroidbuildstatus.databinding.ItemLegendBinding;
import okhttp3.mockwebserver.MockResponse;

public class ScreensTest extends AppTestBase {

    private MainActivity main() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for at least one row, so the dialogs that show status times have data to show.
        waitUntil(() -> !MainActivityTest.rows(activity).isEmpty());
        return activity;
    }

    /** The dialog that the menu item opens on the main screen. */
    private Dialog openDialog(MainActivity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the dialog fragment is the only one attached.
        return ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).requireDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void legendListsEveryIconWithItsLabel() throws InterruptedException {
        serveStatus();
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.action_legend);
        Intent legend = shadowOf(main).getNextStartedActivity();
        // The legend is built from the intent that main started, so whatever extras main sets are
        // carried over.
        LegendActivity activity = Robolectric.buildActivity(LegendActivity.class, legend).setup().get();
        ListView list = activity.findViewById(R.id.icons_list);
        // 15 legend entries; the first shows the build icon as its start drawable with its label
        // beside it.
        assertEquals(15, list.getAdapter().getCount());
        ItemLegendBinding first = ItemLegendBinding.bind(list.getAdapter().getView(0, null, list));
        assertEquals(app.getString(R.string.ic_build_24_label), first.legendItem.getText().toString());
        assertEquals(R.drawable.ic_build_24, shadowOf(first.legendItem.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
    }

    @Test
    public void aboutShowsVersionAndLastUpdates() throws InterruptedException {
        serveStatus();
        Dialog about = openDialog(main(), R.id.action_about);
        // The version is shown as "name (code)".
        assertEquals("5.14.0 (118)", text(about, R.id.about_version_text));
        assertEquals(BuildStatus.formatTime(1718085600000L), text(about, R.id.about_last_update_build_text));
        assertEquals("", text(about, R.id.about_last_update_running_text));
    }

    @Test
    public void websiteBuildStatusShowsTheLastDeploy() throws InterruptedException {
        serveStatus();
        // A deploy with start and end times is shown as finished, with both times formatted.
        serve("/repo/status/deploy.json", "{\"startTimestamp\":1718290000000,\"endTimestamp\":1718300000000,\"subcommand\":\"deploy\"}");
        MainActivity activity = main();
        Dialog status = openDialog(activity, R.id.action_website_build_status);
        waitUntil(() -> text(status, R.id.website_build_status_info).equals(app.getString(R.string.website_build_status_info)));
        assertEquals(BuildStatus.formatTime(1718290000000L), text(status, R.id.website_build_status_start_timestamp_text));
        assertEquals(BuildStatus.formatTime(1718300000000L), text(status, R.id.website_build_status_end_timestamp_text));
        // Each dialog is dismissed before the next one is opened, since openDialog reads the first
        // fragment.
        status.dismiss();

        // Without an end time the deploy counts as still running.
        serve("/repo/status/deploy.json", "{\"startTimestamp\":1718290000000,\"subcommand\":\"deploy\"}");
        Dialog running = openDialog(activity, R.id.action_website_build_status);
        waitUntil(() -> text(running, R.id.website_build_status_info).equals(app.getString(R.string.website_build_status_running)));
        running.dismiss();

        // A 500 response makes the dialog show the load-failed text.
        served.put("/repo/status/deploy.json", new MockResponse().setResponseCode(500));
        Dialog failed = openDialog(activity, R.id.action_website_build_status);
        waitUntil(() -> text(failed, R.id.website_build_status_info).equals(app.getString(R.string.load_website_build_status_failed)));
    }

    @Test
    public void crashOpensTheErrorScreen() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("broken on purpose");
        });
        // The thread gets the default uncaught handler, which here starts ShowErrorActivity, as
        // the intent read below shows; join() waits until the exception has been handled.
        crashing.setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        crashing.start();
        crashing.join();
        // The error screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowErrorActivity.class.getName(), error.getComponent().getClassName());
        ShowErrorActivity activity = Robolectric.buildActivity(ShowErrorActivity.class, error).setup().get();
        String text = ((TextView) activity.findViewById(R.id.text_view_error)).getText().toString();
        assertEquals(true, text.contains("IllegalStateException: broken on purpose"));
        assertEquals(app.getString(R.string.error_crash_title), activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.error_share);
        // Share starts a chooser, and the real share intent sits in EXTRA_INTENT carrying the
        // error text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.error_report);
        // Report opens the issue link from string resources.
        assertEquals(Uri.parse(app.getString(R.string.report_issue_link)), shadowOf(activity).getNextStartedActivity().getData());
    }
}
