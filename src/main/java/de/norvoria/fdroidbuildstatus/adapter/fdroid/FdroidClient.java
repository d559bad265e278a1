/*
 * Fetches data from an F-Droid server rooted at baseUrl and turns it into the app's own types.
 * Every request goes through get, which hands back only successful responses. loadStatus parses
 * one status JSON file into a BuildStatus. updateStatus stores the running, build and update
 * cycles through DbAdapter, in that order. The other methods load gzipped build logs, a package's
 * published data and the app names from the repo index. JSON parsing failures are rethrown as
 * IOException, so callers handle a single checked exception type.
 */
package de.norvoria.fdroidbuildstatus.adapter.fdroid;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FdroidClient {
    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;

    /**
     * baseUrl is joined directly with paths such as "repo/status/", so it must end with a slash.
     */
    public FdroidClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A successful response; FileNotFoundException on 404, IOException on every other failure.
     */
    public static Response get(OkHttpClient client, String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            // The response is closed before throwing because the caller never receives it; the
            // status code can still be read after closing.
            response.close();
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException(url);
            }
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    /**
     * Loads running.json, build.json and update.json into the database.
     */
    public void updateStatus(DbAdapter dbAdapter) throws IOException {
        // Each cycle is stored as soon as it has loaded, so a failure on a later file leaves the
        // earlier cycles already updated.
        for (String cycle : new String[]{AppBuild.RUNNING, AppBuild.BUILD, AppBuild.UPDATE}) {
            dbAdapter.storeStatus(loadStatus(cycle));
        }
    }

    public BuildStatus loadStatus(String cycle) throws IOException {
        try (Response response = get(client, baseUrl + "repo/status/" + cycle + ".json")) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            BuildStatus status = new BuildStatus(cycle);
            Date lastModified = response.headers().getDate("Last-Modified");
            status.lastModified = lastModified == null ? null : lastModified.getTime();
            status.start = getLong(json, "startTimestamp");
            status.end = getLong(json, "endTimestamp");
            status.subcommand = json.has("subcommand") ? json.get("subcommand").getAsString() : null;
            addBuilds(status, json.get("successfulBuildIds"), AppBuild.SUCCESS);
            JsonElement failed = json.get("failedBuilds");
            // failedBuilds has two shapes. In update.json it is an object whose entries become
            // MISSING builds; elsewhere it is an array of [appId, versionCode] pairs that become
            // FAILED builds. For example, {"a.b": [3, 4]} gives two missing builds of a.b.
            if (failed != null && failed.isJsonObject()) {
                // update.json: {appId: [versionCode, ...]}, enabled builds without a package
                for (Map.Entry<String, JsonElement> app : failed.getAsJsonObject().entrySet()) {
                    for (JsonElement versionCode : app.getValue().getAsJsonArray()) {
                        status.builds.add(new AppBuild(app.getKey(), versionCode.getAsString(), AppBuild.MISSING, cycle));
                    }
                }
            } else {
                addBuilds(status, failed, AppBuild.FAILED);
            }
            for (String flag : BuildStatus.FLAGS) {
                List<String> appIds = new ArrayList<>();
                // A flag absent from the file gets an empty list, so status.flags has an entry for
                // every flag name, as DbAdapter.storeStatus expects.
                if (json.has(flag)) {
                    json.getAsJsonArray(flag).forEach(appId -> appIds.add(appId.getAsString()));
                }
                status.flags.put(flag, appIds);
            }
            status.buildCount = status.builds.size();
            return status;
        } catch (RuntimeException e) {
            throw new IOException("Malformed " + cycle + ".json", e);
        }
    }

    private static Long getLong(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key and an explicit JSON null both give null.
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    /** Entries are [appId, versionCode] (older files add an error text). */
    private static void addBuilds(BuildStatus status, JsonElement builds, String buildStatus) {
        if (builds != null) {
            for (JsonElement build : builds.getAsJsonArray()) {
                status.builds.add(new AppBuild(build.getAsJsonArray().get(0).getAsString(),
                        build.getAsJsonArray().get(1).getAsString(), buildStatus, status.cycle));
            }
        }
    }

    public String getBuildLogUrl(String appId, String versionCode) {
        // The app id and version code are joined with an underscore; for example, app a.b version
        // 7 gives repo/a.b_7.log.gz under baseUrl.
        return baseUrl + "repo/" + appId + "_" + versionCode + ".log.gz";
    }

    public byte[] loadBuildLogGz(String appId, String versionCode) throws IOException {
        try (Response response = get(client, getBuildLogUrl(appId, versionCode))) {
            return response.body().bytes();
        }
    }

    /**
     * The last maxLines lines of the unzipped build log.
     */
    public List<String> loadBuildLog(String appId, String versionCode, int maxLines) throws IOException {
        ArrayDeque<String> lines = new ArrayDeque<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new GZIPInputStream(new ByteArrayInputStream(loadBuildLogGz(appId, versionCode))), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
                if (lines.size() > maxLines) {
                    lines.removeFirst();
                }
            }
        }
        return new ArrayList<>(lines);
    }

    public PublishedPackage loadPublishedPackage(String appId) throws IOException {
        try (Response response = get(client, baseUrl + "api/v1/packages/" + appId)) {
            PublishedPackage publishedPackage = new Gson().fromJson(response.body().charStream(), PublishedPackage.class);
            // Gson gives null for an empty body, which is reported as an error rather than
            // returned.
            if (publishedPackage == null) {
                throw new IOException("Empty answer for " + appId);
            }
            return publishedPackage;
        } catch (RuntimeException e) {
            throw new IOException("Malformed package " + appId, e);
        }
    }

    public String getPackageUrl(String appId) {
        return baseUrl + "packages/" + appId + "/";
    }

    /**
     * App ids and names of the repo index.
     */
    public Map<String, String> loadIndex() throws IOException {
        try (Response response = get(client, baseUrl + "repo/index-v1.json")) {
            Map<String, String> names = new HashMap<>();
            for (JsonElement element : JsonParser.parseReader(response.body().charStream()).getAsJsonObject().getAsJsonArray("apps")) {
                JsonObject app = element.getAsJsonObject();
                JsonElement name = app.get("name");
                // Without a top-level name, the en-US localized name is used. Apps with neither
                // are left out of the map.
                if (name == null && app.has("localized") && app.getAsJsonObject("localized").has("en-US")) {
                    name = app.getAsJsonObject("localized").getAsJsonObject("en-US").get("name");
                }
                if (name != null) {
                    names.put(app.get("packageName").getAsString(), name.getAsString());
                }
            }
            return names;
        } catch (RuntimeException e) {
            throw new IOException("Malformed index", e);
        }
    }
}
