package de.norvoria.fdroidbuildstatus.adapter.db;

/**
 * One build of an app in one build cycle.
 */
public record AppBuild(String appId, String versionCode, String status, String cycle) {
    /**
     * Build results, as stored in the status column.
     */
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";
    public static final String MISSING = "missing";

    /**
     * Cycle names, matching the status files build.json, running.json and update.json.
     */
    public static final String BUILD = "build";
    public static final String RUNNING = "running";
    public static final String UPDATE = "update";
}
