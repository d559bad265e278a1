/*
 * Fetches an app's YAML metadata file from the fdroiddata repository under a base URL and keeps
 * only the unindented key: value lines. loadMetadata downloads the raw view and returns the values
 * that TOP_LEVEL_VALUE matches.
 */
package de.norvoria.fdroidbuildstatus.adapter.gitlab;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Reads an app's metadata file in fdroiddata.
 */
public class GitlabClient {
    /**
     * The key must be letters only, starting at column 0, so indented list and build lines never
     * match. Group 2 captures an optional quote, and the backreference requires the same quote
     * again at the end. For example, CurrentVersion: '1.0' yields 1.0.
     */
    private static final Pattern TOP_LEVEL_VALUE = Pattern.compile("^([A-Za-z]+):\\s*(['\"]?)(.*?)\\2\\s*$");

    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;

    public GitlabClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private String metadataUrl(String view, String appId) {
        // baseUrl must end with a slash. With a base ending in /gitlab/ and appId a.b, the raw
        // view gives /gitlab/fdroid/fdroiddata/-/raw/master/metadata/a.b.yml.
        return baseUrl + "fdroid/fdroiddata/-/" + view + "/master/metadata/" + appId + ".yml";
    }

    public String getMetadataUrl(String appId) {
        return metadataUrl("blob", appId);
    }

    public String getMetadataRawUrl(String appId) {
        return metadataUrl("raw", appId);
    }

    /**
     * The top-level scalar values of the metadata file, e.g. CurrentVersion, CurrentVersionCode, SourceCode.
     */
    public Map<String, String> loadMetadata(String appId) throws IOException {
        try (Response response = FdroidClient.get(client, getMetadataRawUrl(appId))) {
            Map<String, String> values = new HashMap<>();
            for (String line : response.body().string().split("\n")) {
                Matcher matcher = TOP_LEVEL_VALUE.matcher(line);
                // Keys with an empty value, such as Builds: opening a nested list, are dropped. A
                // repeated key keeps its last value.
                if (matcher.matches() && !matcher.group(3).isEmpty()) {
                    values.put(matcher.group(1), matcher.group(3));
                }
            }
            return values;
        }
    }
}
