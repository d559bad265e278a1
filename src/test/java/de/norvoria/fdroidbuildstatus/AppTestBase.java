/*
 * Base for the Robolectric tests. A single MockWebServer stands in for both base URLs: its
 * dispatcher returns whatever a test has put in served for the exact request path, and 404
 * otherwise. startServer sets the system properties that the client modules read, so clients
 * created afterwards talk to the mock. The class also holds fixtures for the three status files, a
 * gzip log builder, and a poll that runs queued main-looper work.
 */
package de.norvoria.fdroidbuildstatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.norvoria.fdroidbuildstatus.utils.PreferencesService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Runs the app under Robolectric with both servers replaced by a MockWebServer that serves the files a test puts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The running cycle has no endTimestamp, and its failures are appId and version pairs. The
     * build cycle's failures add an error text, so the parser sees both shapes.
     */
    static final String RUNNING = "{\"startTimestamp\":1718000000000,\"subcommand\":\"build\","
            + "\"successfulBuildIds\":[[\"org.fdroid.fdroid\",1020050]],\"failedBuilds\":[[\"com.example.bad\",13]]}";
    static final String BUILD = "{\"startTimestamp\":1717000000000,\"endTimestamp\":1717100000000,\"subcommand\":\"build\","
            + "\"successfulBuildIds\":[[\"org.fdroid.fdroid\",1020000]],\"failedBuilds\":[[\"com.example.bad\",12,\"error\"]]}";
    /**
     * In the update cycle, failedBuilds is an object keyed by app id with version lists. The flag
     * arrays include one empty list.
     */
    static final String UPDATE = "{\"startTimestamp\":1717200000000,\"endTimestamp\":1717300000000,\"subcommand\":\"update\","
            + "\"needsUpdate\":[\"com.example.bad\"],\"noUpdateCheck\":[\"com.example.manual\"],\"noPackages\":[],"
            + "\"disabled\":[\"com.example.old\"],\"archivePolicy0\":[\"com.example.archived\"],"
            + "\"failedBuilds\":{\"com.example.manual\":[3]}}";
    /**
     * Only build.json carries this header, so only the build cycle gets a lastModified.
     */
    static final String LAST_MODIFIED = "Tue, 11 Jun 2024 06:00:00 GMT";

    final Map<String, MockResponse> served = new HashMap<>();
    final MockWebServer server = new MockWebServer();
    Application app;

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The lookup is exact, including any query string; unknown paths become 404, which
                // clients report as FileNotFoundException.
                MockResponse response = served.get(request.getPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("fdroid.url", server.url("/").toString());
        // The /gitlab/ prefix keeps metadata paths apart from the status, log and API paths on the
        // shared server.
        System.setProperty("gitlab.url", server.url("/gitlab/").toString());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    void serve(String path, String body) {
        served.put(path, new MockResponse().setBody(body));
    }

    void serveStatus() {
        serve("/repo/status/running.json", RUNNING);
        served.put("/repo/status/build.json", new MockResponse().setBody(BUILD).setHeader("Last-Modified", LAST_MODIFIED));
        serve("/repo/status/update.json", UPDATE);
    }

    void serveLog(String appId, int versionCode, int lines) throws IOException {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so the bytes are read only after the block
        // ends.
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            for (int i = 1; i <= lines; i++) {
                out.write(("line " + i + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        served.put("/repo/" + appId + "_" + versionCode + ".log.gz", new MockResponse().setBody(new Buffer().write(gz.toByteArray())));
    }

    PreferencesService preferences() {
        // Returns the instance injected into the application, the same singleton the app code
        // uses.
        return ((FdroidBuildStatusApplication) app).preferencesService;
    }

    /**
     * Runs up to 500 rounds with 20 ms sleeps, about ten seconds in all. Each round first runs the
     * work queued on the paused Robolectric main looper.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met");
    }
}
