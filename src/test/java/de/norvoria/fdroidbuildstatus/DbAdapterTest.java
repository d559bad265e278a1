/*
 * Checks DbAdapter queries on data loaded from the three fixture cycles. Each test first serves
 * the status files, builds a DbAdapter on the test application, fills it through
 * FdroidClient.updateStatus, and names one app. getApps combines a status or flag filter, a cycle
 * filter, a favourites switch and a search text. The last test shows that storeStatus replaces
 * what a cycle held before.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import de.norvoria.fdroidbuildstatus.adapter.db.App;
import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;
import de.norvoria.fdroidbuildstatus.di.DatabaseModule;
import de.norvoria.fdroidbuildstatus.di.FdroidClientModule;

public class DbAdapterTest extends AppTestBase {
    private DbAdapter db;

    @Before
    public void loadStatus() throws IOException {
        serveStatus();
        db = new DatabaseModule().provideDbAdapter(app);
        new FdroidClientModule().provideRSAPIClient().updateStatus(db);
        // Gives org.fdroid.fdroid a display name for the search test.
        db.storeAppNames(Map.of("org.fdroid.fdroid", "F-Droid"));
    }

    private List<String> ids(String status, String cycle, boolean favourites, String search) {
        // Arguments are status, cycle, favourites and search; null search applies no text filter.
        return db.getApps(status, cycle, favourites, search).stream().map(App::id).collect(Collectors.toList());
    }

    @Test
    public void statusAndCycleFiltersKeepMatchingBuilds() {
        // All five apps from the three cycles, ordered by id. The app named only in a flag array
        // is included.
        assertEquals(List.of("com.example.archived", "com.example.bad", "com.example.manual", "com.example.old", "org.fdroid.fdroid"),
                ids(DbAdapter.ALL, DbAdapter.ALL, false, null));
        List<App> failed = db.getApps(AppBuild.FAILED, DbAdapter.ALL, false, null);
        assertEquals(1, failed.size());
        // com.example.bad failed in two cycles: 13 in the running cycle and 12 in the build cycle.
        // The app comes back once with both builds.
        assertEquals(List.of("13", "12"), failed.get(0).builds().stream().map(AppBuild::versionCode).collect(Collectors.toList()));
        assertEquals(List.of("com.example.manual"), ids(AppBuild.MISSING, DbAdapter.ALL, false, null));
        List<App> running = db.getApps(AppBuild.SUCCESS, AppBuild.RUNNING, false, null);
        // Status and cycle combine, so only the running success 1020050 is kept, not the
        // build-cycle success 1020000.
        assertEquals(List.of(new AppBuild("org.fdroid.fdroid", "1020050", AppBuild.SUCCESS, AppBuild.RUNNING)), running.get(0).builds());
        assertEquals(List.of("com.example.bad", "org.fdroid.fdroid"), ids(DbAdapter.ALL, AppBuild.BUILD, false, null));
    }

    @Test
    public void flagFiltersKeepAllBuildsOfFlaggedApps() {
        List<App> needsUpdate = db.getApps("needsUpdate", DbAdapter.ALL, false, null);
        assertEquals(1, needsUpdate.size());
        // A flag filter keeps the flagged app with both of its builds, whatever their status.
        assertEquals(2, needsUpdate.get(0).builds().size());
        assertEquals(List.of("com.example.old"), ids("disabled", DbAdapter.ALL, false, null));
        assertEquals(List.of("com.example.archived"), ids("archivePolicy0", DbAdapter.ALL, false, null));
        // com.example.archived has no build-cycle rows, so adding a cycle filter leaves nothing.
        assertEquals(List.of(), ids("archivePolicy0", AppBuild.BUILD, false, null));
    }

    @Test
    public void searchMatchesNameOrId() {
        // The search text f-dro matches the stored name F-Droid regardless of case. ple.ba matches
        // a fragment of an id.
        assertEquals(List.of("org.fdroid.fdroid"), ids(DbAdapter.ALL, DbAdapter.ALL, false, "f-dro"));
        assertEquals(List.of("com.example.bad"), ids(DbAdapter.ALL, DbAdapter.ALL, false, "ple.ba"));
        assertEquals("F-Droid", db.getApp("org.fdroid.fdroid").displayName());
    }

    @Test
    public void favouritesIncludeAppsWithoutBuilds() {
        db.setFavourite("com.example.bad", true);
        db.setFavourite("unknown.app", true);
        db.setFavourite("org.fdroid.fdroid", true);
        db.setFavourite("org.fdroid.fdroid", false);
        // Setting a favourite to false removes it. An id with no builds still counts as a
        // favourite.
        assertEquals(List.of("com.example.bad", "unknown.app"), db.getFavourites());
        assertEquals(List.of("com.example.bad", "unknown.app"), ids(DbAdapter.ALL, DbAdapter.ALL, true, null));
        // With a cycle filter, unknown.app drops out because it has no builds there.
        assertEquals(List.of("com.example.bad"), ids(DbAdapter.ALL, AppBuild.RUNNING, true, null));
        assertTrue(db.getApp("unknown.app").builds().isEmpty());
        // A favourite without builds yields an app with an empty list. An id that is neither a
        // favourite nor built gives null.
        assertNull(db.getApp("never.seen"));
    }

    @Test
    public void storingACycleReplacesWhatItHad() {
        BuildStatus build = new BuildStatus(AppBuild.BUILD);
        build.builds.add(new AppBuild("new.app", "1", AppBuild.SUCCESS, AppBuild.BUILD));
        build.buildCount = 1;
        db.storeStatus(build);
        assertEquals(List.of("new.app"), ids(DbAdapter.ALL, AppBuild.BUILD, false, null));
        // Only build-cycle rows were replaced, so org.fdroid.fdroid keeps just its running build.
        assertEquals(1, db.getApp("org.fdroid.fdroid").builds().size());
        assertEquals(1, db.getCycle(AppBuild.BUILD).buildCount);
        // The cycle record is rewritten too; the new status set no end, so end is null.
        assertNull(db.getCycle(AppBuild.BUILD).end);
        BuildStatus update = new BuildStatus(AppBuild.UPDATE);
        // Every flag is stored as an empty list, so storing the update cycle clears the earlier
        // flag rows.
        for (String flag : BuildStatus.FLAGS) {
            update.flags.put(flag, List.of());
        }
        db.storeStatus(update);
        assertEquals(List.of(), ids("disabled", DbAdapter.ALL, false, null));
    }
}
