/*
 * Robolectric tests that drive DetailActivity and BuildlogActivity through real intents and check
 * what the screens show and which intents they start. Each test first sets what the mock server
 * answers for the status, packages API, fdroiddata metadata or build log paths. Some tests also
 * fill the database through the real client's updateStatus. Then the test launches the activity
 * and asserts on views, toasts, started intents and stored preferences. Loads that finish later
 * are awaited with waitUntil, and dialog fragments are read only after the main looper has been
 * idled.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import de.norvoria.fdroidbuildstatus.databinding.DialogBuildlogTypeBinding;
import de.norvoria.fdroidbuildstatus.databinding.DialogMetadataLinkTypeBinding;
import de.norvoria.fdroidbuildstatus.databinding.ItemDetailAppbuildBinding;
import de.norvoria.fdroidbuildstatus.di.DatabaseModule;
import de.norvoria.fdroidbuildstatus.di.FdroidClientModule;
import okhttp3.mockwebserver.MockResponse;

public class DetailActivityTest extends AppTestBase {
    /**
     * Path prefix on the mock server for raw fdroiddata metadata; tests append "<appId>.yml" to it
     * both to serve a file and to build the expected link.
     */
    private static final String METADATA = "/gitlab/fdroid/fdroiddata/-/raw/master/metadata/";

    /**
     * setup() runs create, start and resume, so views and the toolbar menu exist when the activity
     * is returned; the app id reaches the activity only through EXTRA_APP_ID.
     */
    DetailActivity launch(String appId) {
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra(DetailActivity.EXTRA_APP_ID, appId)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the dialog fragment that the activity shows now. */
    private static View dialogView(AppCompatActivity activity) {
        // Showing a dialog fragment commits a pending transaction, so the looper is idled first;
        // otherwise the fragment list can still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment, so this works only while the shown dialog is the sole fragment
        // of the activity.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).requireDialog();
        // The parent of the buttons row is returned as the dialog layout's root so that the
        // generated dialog binding classes can bind to it.
        return (View) dialog.findViewById(R.id.buttons).getParent();
    }

    private ItemDetailAppbuildBinding card(DetailActivity activity, int index) {
        // Cards sit in build_list in display order, so index 0 is the top card; the tests below
        // find build 1020050 at 0 and 1020000 at 1.
        return ItemDetailAppbuildBinding.bind(((LinearLayout) activity.findViewById(R.id.build_list)).getChildAt(index));
    }

    @Test
    public void detailShowsBuildsVersionsAndMetadata() throws Exception {
        // The status is served and written to the database before launch, so the activity finds
        // the builds when it is created; with the order reversed no cards would exist.
        serveStatus();
        new FdroidClientModule().provideRSAPIClient().updateStatus(new DatabaseModule().provideDbAdapter(app));
        // Two published versions; the screen lists them one per line as "name (code)", as the last
        // assertion expects.
        serve("/api/v1/packages/com.example.bad", "{\"packages\":[{\"versionName\":\"1.2\",\"versionCode\":12},{\"versionName\":\"1.1\",\"versionCode\":11}]}");
        // CurrentVersion 1.3 with code 13 becomes "1.3 (13)", and SourceCode is what makes the
        // source menu item visible and gives its link.
        serve(METADATA + "com.example.bad.yml", "SourceCode: https://example.org/bad\nCurrentVersion: 1.3\nCurrentVersionCode: 13\n");
        DetailActivity activity = launch("com.example.bad");
        assertEquals("com.example.bad", text(activity, R.id.app_id));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.build_list)).getChildCount());
        assertEquals("13", card(activity, 0).version.getText().toString());
        // The metadata arrives later than the launch, so the test polls instead of asserting at
        // once.
        waitUntil(() -> text(activity, R.id.metadata_version).equals("1.3 (13)"));
        assertEquals("1.2 (12)\n1.1 (11)", text(activity, R.id.published_versions));

        assertTrue(((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.action_source).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_source);
        // getNextStartedActivity pops the started intents in order, so each menu click is followed
        // by exactly one read.
        assertEquals(Uri.parse("https://example.org/bad"), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.action_open);
        assertEquals(server.url("/packages/com.example.bad/").toString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingAndFailingVersionsAreTold() throws Exception {
        // The metadata request gets a 503, and nothing is set up for the packages path of a.b.
        served.put(METADATA + "a.b.yml", new MockResponse().setResponseCode(503));
        DetailActivity activity = launch("a.b");
        waitUntil(() -> text(activity, R.id.metadata_version).equals(app.getString(R.string.loading_metadata_versions_failed)));
        assertEquals(app.getString(R.string.published_versions_none), text(activity, R.id.published_versions));
        // With no metadata loaded there is no source link, so the item stays hidden.
        assertFalse(((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.action_source).isVisible());
    }

    @Test
    public void favouriteOfAnAppWithoutBuildsSurvivesARestart() {
        // Nothing was loaded into the database, so the only card is the placeholder whose version
        // text is the not-found label.
        DetailActivity activity = launch("no.builds");
        assertEquals(app.getString(R.string.not_found_build_item_name), card(activity, 0).version.getText().toString());
        activity.findViewById(R.id.favouriteIcon).performClick();
        // Marking an app with no builds as favourite is confirmed with a toast that names the app
        // id.
        assertEquals(app.getString(R.string.add_not_found_app_as_favourite, "no.builds"), ShadowToast.getTextOfLatestToast());
        // A fresh activity reads the favourite state back from storage, so the filled icon proves
        // that it was kept; the click that follows turns it off again.
        DetailActivity restarted = launch("no.builds");
        ImageView favourite = restarted.findViewById(R.id.favouriteIcon);
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ic_favourite_24px, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertEquals(R.drawable.ic_no_favourite_24px, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void metadataLinkIsAskedUntilAlwaysIsChosen() {
        DetailActivity activity = launch("a.b");
        shadowOf(activity).clickMenuItem(R.id.action_metadata);
        // The first menu click opens the link-type dialog, and choosing yaml opens the raw
        // metadata file.
        DialogMetadataLinkTypeBinding.bind(dialogView(activity)).yaml.performClick();
        assertEquals(server.url(METADATA + "a.b.yml").toString(), shadowOf(activity).getNextStartedActivity().getDataString());
        // A choice made without the always box leaves the preference at "ask", so the dialog
        // appears again on the next click.
        assertEquals("ask", preferences().getMetadataLinkType());

        shadowOf(activity).clickMenuItem(R.id.action_metadata);
        DialogMetadataLinkTypeBinding dialog = DialogMetadataLinkTypeBinding.bind(dialogView(activity));
        // Checking always before choosing gitlab stores that choice, so the third menu click opens
        // the web link directly with no dialog in between.
        dialog.always.setChecked(true);
        dialog.gitlab.performClick();
        // The gitlab choice uses the blob path of the same file instead of the raw one.
        String web = server.url("/gitlab/fdroid/fdroiddata/-/blob/master/metadata/a.b.yml").toString();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_metadata);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void buildCardOpensItsLogAsChosen() throws Exception {
        serveStatus();
        new FdroidClientModule().provideRSAPIClient().updateStatus(new DatabaseModule().provideDbAdapter(app));
        DetailActivity activity = launch("org.fdroid.fdroid");
        // Card 1 holds build 1020000; choosing log opens BuildlogActivity for it with
        // EXTRA_DOWNLOAD false.
        card(activity, 1).getRoot().performClick();
        DialogBuildlogTypeBinding.bind(dialogView(activity)).log.performClick();
        Intent log = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuildlogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("1020000", log.getStringExtra(BuildlogActivity.EXTRA_VERSION_CODE));
        assertFalse(log.getBooleanExtra(BuildlogActivity.EXTRA_DOWNLOAD, true));

        card(activity, 0).getRoot().performClick();
        DialogBuildlogTypeBinding dialog = DialogBuildlogTypeBinding.bind(dialogView(activity));
        // Checking always before choosing gz stores gz as the build log type, as the last
        // assertion confirms.
        dialog.always.setChecked(true);
        dialog.gz.performClick();
        card(activity, 0).getRoot().performClick();
        // The intent read here carries EXTRA_DOWNLOAD true for the top card's build, 1020050.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertTrue(download.getBooleanExtra(BuildlogActivity.EXTRA_DOWNLOAD, false));
        assertEquals("1020050", download.getStringExtra(BuildlogActivity.EXTRA_VERSION_CODE));
        assertEquals("gz", preferences().getBuildlogType());
    }

    /**
     * The version code is passed as a String, the same type the tests above read back from
     * EXTRA_VERSION_CODE.
     */
    BuildlogActivity launchLog(int versionCode, boolean download) {
        return Robolectric.buildActivity(BuildlogActivity.class, new Intent(app, BuildlogActivity.class)
                .putExtra(BuildlogActivity.EXTRA_APP_ID, "a.b").putExtra(BuildlogActivity.EXTRA_VERSION_CODE, String.valueOf(versionCode))
                .putExtra(BuildlogActivity.EXTRA_DOWNLOAD, download)).setup().get();
    }

    @Test
    public void buildLogShowsItsLastLinesOrNotFound() throws Exception {
        serveLog("a.b", 7, 600);
        BuildlogActivity activity = launchLog(7, false);
        ListView lines = activity.findViewById(R.id.build_log);
        // The adapter is set only once the log has loaded, so its absence means the load is still
        // pending.
        waitUntil(() -> lines.getAdapter() != null);
        assertEquals(500, lines.getAdapter().getCount());
        assertEquals("line 101", lines.getAdapter().getItem(0));
        assertEquals("Build log a.b 7", activity.getTitle().toString());

        // No log is served for version 8, so the not-found toast is expected.
        launchLog(8, false);
        waitUntil(() -> app.getString(R.string.build_log_not_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadSavesTheGzAndHandsItOn() throws Exception {
        serveLog("a.b", 7, 3);
        // With EXTRA_DOWNLOAD true the activity asks for a place to save the file through
        // ACTION_CREATE_DOCUMENT.
        BuildlogActivity activity = launchLog(7, true);
        ShadowActivity.IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        Uri document = Uri.parse("content://documents/a.b_7.log.gz");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes that go through the content resolver to this uri land in saved, so the stored
        // bytes can be checked.
        shadowOf(app.getContentResolver()).registerOutputStream(document, saved);
        // Returning RESULT_OK with the chosen uri makes the activity write the file and then start
        // ACTION_VIEW on that same uri.
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(document));
        waitUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) && document.equals(next.getData());
        });
        // The saved file starts with 0x1f, the first byte of the gzip header, so the log is stored
        // compressed.
        assertEquals(0x1f, saved.toByteArray()[0] & 0xff);

        // Only the create-document intent is made resolvable, and checkActivities(true) makes a
        // start fail when nothing resolves it, so the ACTION_VIEW handoff that follows the save
        // finds no viewer and the error toast is shown.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "documents";
        picker.activityInfo.name = "Picker";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(save.intent, picker);
        shadowOf(app).checkActivities(true);
        // The download menu item runs the same save flow again from the open log screen.
        shadowOf(activity).clickMenuItem(R.id.action_download_buildlog);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(document));
        waitUntil(() -> app.getString(R.string.error_no_app_found_to_open_buildlog).equals(ShadowToast.getTextOfLatestToast()));
    }
}
