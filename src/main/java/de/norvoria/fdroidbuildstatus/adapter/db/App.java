package de.norvoria.fdroidbuildstatus.adapter.db;

import java.util.List;
import java.util.Set;

/**
 * An app with its update.json flags (see BuildStatus.FLAGS) and its builds.
 */
public record App(String id, String name, boolean favourite, Set<String> flags, List<AppBuild> builds) {
    /**
     * Falls back to the id when the index gave no name.
     */
    public String displayName() {
        return name != null ? name : id;
    }
}
