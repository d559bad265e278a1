package de.norvoria.fdroidbuildstatus.adapter.fdroid;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;

/**
 * One build cycle: a status file of the build server, or what is stored of it.
 */
public class BuildStatus {
    /** The app flags of update.json, in the order of the main list's icons. */
    public static final String[] FLAGS = {"needsUpdate", "noUpdateCheck", "noPackages", "disabled", "archivePolicy0"};

    /**
     * start, end and lastModified are null when missing. formatTime reads them as epoch
     * milliseconds.
     */
    public final String cycle;
    public String subcommand;
    public Long start;
    public Long end;
    public Long lastModified;
    public int buildCount;
    public final List<AppBuild> builds = new ArrayList<>();
    /**
     * Flag name to app ids. loadStatus fills every flag, while an object built by getCycle leaves
     * this empty.
     */
    public final Map<String, List<String>> flags = new HashMap<>();

    public BuildStatus(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Null becomes an empty text. Otherwise the short date and time of the default locale.
     */
    public static String formatTime(Long timestamp) {
        return timestamp == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(timestamp));
    }
}
