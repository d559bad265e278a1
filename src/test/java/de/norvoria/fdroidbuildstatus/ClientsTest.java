/*
 * Checks FdroidClient and GitlabClient against the mock server fixtures. Clients are built through
 * the Hilt module methods called directly, so they pick up the mock URLs. Covered are status
 * parsing for all three cycle shapes, how HTTP and parse errors surface, trimming build logs,
 * reading published packages, the app index, and metadata top-level values.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.PublishedPackage;
import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;
import de.norvoria.fdroidbuildstatus.di.FdroidClientModule;
import de.norvoria.fdroidbuildstatus.di.GitlabClientModule;
import okhttp3.mockwebserver.MockResponse;

public class ClientsTest extends AppTestBase {

    private FdroidClient fdroid() {
        // Each call builds a fresh client, reading the property set in startServer.
        return new FdroidClientModule().provideRSAPIClient();
    }

    @Test
    public void statusFilesAreParsedWithTheirShapes() throws IOException {
        serveStatus();
        BuildStatus build = fdroid().loadStatus(AppBuild.BUILD);
        // Successes come before failures. The failure with an error text becomes FAILED, and
        // version codes come back as strings.
        assertEquals(List.of(new AppBuild("org.fdroid.fdroid", "1020000", AppBuild.SUCCESS, AppBuild.BUILD),
                new AppBuild("com.example.bad", "12", AppBuild.FAILED, AppBuild.BUILD)), build.builds);
        assertEquals(Long.valueOf(1717000000000L), build.start);
        assertEquals(Long.valueOf(1717100000000L), build.end);
        // The Last-Modified header is parsed into epoch milliseconds.
        assertEquals(Long.valueOf(1718085600000L), build.lastModified);
        assertEquals(2, build.buildCount);

        BuildStatus running = fdroid().loadStatus(AppBuild.RUNNING);
        // Without endTimestamp or the header, both values stay null.
        assertNull(running.end);
        assertNull(running.lastModified);
        assertEquals("build", running.subcommand);

        BuildStatus update = fdroid().loadStatus(AppBuild.UPDATE);
        // Only the failedBuilds object yields builds here, as MISSING. The flag arrays are kept by
        // field name, and the empty noPackages array stays present as an empty list.
        assertEquals(List.of(new AppBuild("com.example.manual", "3", AppBuild.MISSING, AppBuild.UPDATE)), update.builds);
        assertEquals(List.of("com.example.bad"), update.flags.get("needsUpdate"));
        assertEquals(List.of("com.example.archived"), update.flags.get("archivePolicy0"));
        assertEquals(List.of(), update.flags.get("noPackages"));
    }

    @Test
    public void notFoundIsToldApartFromOtherFailures() {
        served.put("/repo/status/update.json", new MockResponse().setResponseCode(500));
        serve("/repo/status/build.json", "[\"not a status\"]");
        // running.json is not served, so the 404 surfaces as FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> fdroid().loadStatus(AppBuild.RUNNING));
        IOException serverError = assertThrows(IOException.class, () -> fdroid().loadStatus(AppBuild.UPDATE));
        // A 500 must give exactly IOException, not its FileNotFoundException subclass.
        assertEquals(IOException.class, serverError.getClass());
        // A JSON array where an object is expected fails as IOException, as does the truncated
        // package body below.
        assertThrows(IOException.class, () -> fdroid().loadStatus(AppBuild.BUILD));
        serve("/api/v1/packages/a.b", "{\"packages\":");
        assertThrows(IOException.class, () -> fdroid().loadPublishedPackage("a.b"));
    }

    @Test
    public void buildLogKeepsItsLastLines() throws IOException {
        serveLog("a.b", 7, 10);
        // Of 10 lines, a limit of 3 keeps the last three. A limit above the line count returns all
        // of them, and an unserved version is FileNotFoundException.
        assertEquals(List.of("line 8", "line 9", "line 10"), fdroid().loadBuildLog("a.b", "7", 3));
        assertEquals(10, fdroid().loadBuildLog("a.b", "7", 500).size());
        assertThrows(FileNotFoundException.class, () -> fdroid().loadBuildLog("a.b", "8", 3));
    }

    @Test
    public void publishedPackageAndIndexAreRead() throws IOException {
        serve("/api/v1/packages/org.fdroid.fdroid", "{\"packageName\":\"org.fdroid.fdroid\",\"suggestedVersionCode\":1009000,"
                + "\"packages\":[{\"versionName\":\"1.10\",\"versionCode\":1010000},{\"versionName\":\"1.9\",\"versionCode\":1009000}]}");
        PublishedPackage published = fdroid().loadPublishedPackage("org.fdroid.fdroid");
        // The numeric suggestedVersionCode is returned as a string, and package order follows the
        // response.
        assertEquals("1009000", published.getSuggestedVersionCode());
        assertEquals("1.10", published.getPackages().get(0).getVersionName());
        assertEquals("1010000", published.getPackages().get(0).getVersionCode());

        serve("/repo/index-v1.json", "{\"apps\":[{\"packageName\":\"a.b\",\"name\":\"Named\"},"
                + "{\"packageName\":\"c.d\",\"localized\":{\"en-US\":{\"name\":\"Localized\"}}},{\"packageName\":\"e.f\"}]}");
        // A plain name or an en-US localized name both count. An app with neither is left out of
        // the map.
        assertEquals(Map.of("a.b", "Named", "c.d", "Localized"), fdroid().loadIndex());
    }

    @Test
    public void metadataGivesTopLevelValuesAndLinks() throws IOException {
        GitlabClient gitlab = new GitlabClientModule().provideRSAPIClient();
        // The indented list and build lines do not match, and Categories: and Builds: have empty
        // values, so neither key is kept. The quoted '1.0' is unquoted.
        serve("/gitlab/fdroid/fdroiddata/-/raw/master/metadata/a.b.yml", "Categories:\n  - System\nSourceCode: https://example.org/src\n"
                + "Builds:\n  - versionName: '0.9'\n    versionCode: 9\nCurrentVersion: '1.0'\nCurrentVersionCode: 10\n");
        Map<String, String> metadata = gitlab.loadMetadata("a.b");
        assertEquals("1.0", metadata.get("CurrentVersion"));
        assertEquals("10", metadata.get("CurrentVersionCode"));
        assertEquals("https://example.org/src", metadata.get("SourceCode"));
        assertNull(metadata.get("Categories"));
        // The blob link uses the same base and path as the raw download.
        assertEquals(server.url("/gitlab/fdroid/fdroiddata/-/blob/master/metadata/a.b.yml").toString(), gitlab.getMetadataUrl("a.b"));
        assertThrows(FileNotFoundException.class, () -> gitlab.loadMetadata("c.d"));
    }
}
