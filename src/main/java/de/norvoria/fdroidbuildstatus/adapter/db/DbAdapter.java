/*
 * Keeps the build server's status in a local SQLite database with three tables. The apps table has
 * one row per app id, with its name, favourite mark, last published version and a 0/1 column for
 * each BuildStatus flag. The builds table is keyed by app, version code and cycle, and the cycles
 * table has one row per cycle with its times and build count. Every writer first inserts a bare
 * app row so that its UPDATE has a row to change. Readers select the app rows first and then
 * attach the matching builds.
 */
package de.norvoria.fdroidbuildstatus.adapter.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;

public class DbAdapter {
    /**
     * A cycle filter of this value turns cycle filtering off. A status filter that is neither a
     * build status nor a flag restricts nothing.
     */
    public static final String ALL = "all";
    /**
     * Status filter values that restrict the builds themselves, whereas flag names restrict the
     * app rows.
     */
    private static final List<String> BUILD_STATUSES = List.of(AppBuild.SUCCESS, AppBuild.FAILED, AppBuild.MISSING);

    private final SQLiteOpenHelper helper;

    public DbAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "fdroidbuildstatus.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Adds one column per flag from BuildStatus.FLAGS, so the flag names are also the
                // column names used by every read and write below.
                StringBuilder flags = new StringBuilder();
                for (String flag : BuildStatus.FLAGS) {
                    flags.append(", ").append(flag).append(" INTEGER NOT NULL DEFAULT 0");
                }
                db.execSQL("CREATE TABLE apps (id TEXT PRIMARY KEY, name TEXT, favourite INTEGER NOT NULL DEFAULT 0, published TEXT" + flags + ")");
                // version_code has INTEGER affinity, so numeric text is stored as a number.
                // readBuilds can then sort it numerically: in descending order 100 comes before
                // 99.
                db.execSQL("CREATE TABLE builds (app_id TEXT NOT NULL, version_code INTEGER NOT NULL, status TEXT NOT NULL, cycle TEXT NOT NULL, "
                        + "PRIMARY KEY (app_id, version_code, cycle))");
                db.execSQL("CREATE TABLE cycles (cycle TEXT PRIMARY KEY, subcommand TEXT, start_time INTEGER, end_time INTEGER, "
                        + "last_modified INTEGER, builds INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private void addApp(String appId) {
        // OR IGNORE leaves an existing row, with its name, favourite mark and flags, unchanged.
        db().execSQL("INSERT OR IGNORE INTO apps (id) VALUES (?)", new Object[]{appId});
    }

    /**
     * Replaces what the status' cycle had; the app flags come from the update cycle.
     */
    public void storeStatus(BuildStatus status) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Builds of this cycle that are no longer in the new file must vanish, so all of the
            // cycle's old builds are dropped before the new ones are inserted. The transaction
            // makes the delete and the reinsert visible together.
            db.delete("builds", "cycle = ?", new String[]{status.cycle});
            for (AppBuild build : status.builds) {
                addApp(build.appId());
                ContentValues values = new ContentValues();
                values.put("app_id", build.appId());
                values.put("version_code", build.versionCode());
                values.put("status", build.status());
                values.put("cycle", build.cycle());
                db.insertWithOnConflict("builds", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Only the update cycle carries flags. Each flag column is cleared for every app and
            // then set for the listed ids, so an app that has left a list loses that flag.
            // status.flags needs a list for every flag name, as FdroidClient.loadStatus supplies.
            if (AppBuild.UPDATE.equals(status.cycle)) {
                for (String flag : BuildStatus.FLAGS) {
                    // A placeholder cannot stand for a column name, so the name is concatenated;
                    // it always comes from the fixed FLAGS array.
                    db.execSQL("UPDATE apps SET " + flag + " = 0");
                    for (String appId : status.flags.get(flag)) {
                        addApp(appId);
                        db.execSQL("UPDATE apps SET " + flag + " = 1 WHERE id = ?", new Object[]{appId});
                    }
                }
            }
            ContentValues cycle = new ContentValues();
            cycle.put("cycle", status.cycle);
            cycle.put("subcommand", status.subcommand);
            cycle.put("start_time", status.start);
            cycle.put("end_time", status.end);
            cycle.put("last_modified", status.lastModified);
            cycle.put("builds", status.buildCount);
            db.insertWithOnConflict("cycles", null, cycle, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public BuildStatus getCycle(String cycle) {
        try (Cursor cursor = db().query("cycles", null, "cycle = ?", new String[]{cycle}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            BuildStatus status = new BuildStatus(cycle);
            status.subcommand = cursor.getString(cursor.getColumnIndexOrThrow("subcommand"));
            status.start = getLong(cursor, "start_time");
            status.end = getLong(cursor, "end_time");
            status.lastModified = getLong(cursor, "last_modified");
            status.buildCount = cursor.getInt(cursor.getColumnIndexOrThrow("builds"));
            return status;
        }
    }

    /**
     * Keeps a NULL column as null rather than 0, so a cycle without an end time stays null.
     */
    private static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * The apps with builds, flags or a favourite mark. A status filter is a build status (keeps those builds) or an
     * update.json flag; a cycle filter keeps the builds of that cycle; ALL keeps everything. With a build filter only
     * apps with a remaining build are listed. The search text is part of the app id or name.
     */
    public List<App> getApps(String statusFilter, String cycleFilter, boolean favouritesOnly, String search) {
        // An app is listed only if it is a favourite, has a stored build or has a flag set. Apps
        // known only by their name or published version stay hidden.
        StringBuilder where = new StringBuilder("(favourite = 1 OR id IN (SELECT app_id FROM builds)");
        for (String flag : BuildStatus.FLAGS) {
            where.append(" OR ").append(flag).append(" = 1");
        }
        where.append(")");
        List<String> args = new ArrayList<>();
        if (Arrays.asList(BuildStatus.FLAGS).contains(statusFilter)) {
            where.append(" AND ").append(statusFilter).append(" = 1");
        }
        if (favouritesOnly) {
            where.append(" AND favourite = 1");
        }
        if (search != null && !search.isEmpty()) {
            where.append(" AND (id LIKE ? OR name LIKE ?)");
            // With % on both sides the text matches anywhere in the id or name; SQLite's LIKE
            // ignores ASCII case by default.
            args.add("%" + search + "%");
            args.add("%" + search + "%");
        }
        // An always-true start, so each build condition can simply be appended with AND.
        StringBuilder buildWhere = new StringBuilder("1");
        List<String> buildArgs = new ArrayList<>();
        if (BUILD_STATUSES.contains(statusFilter)) {
            buildWhere.append(" AND status = ?");
            buildArgs.add(statusFilter);
        }
        if (!ALL.equals(cycleFilter)) {
            buildWhere.append(" AND cycle = ?");
            buildArgs.add(cycleFilter);
        }
        Map<String, App> apps = readApps(where.toString(), args, buildWhere.toString(), buildArgs);
        // buildArgs is non-empty exactly when a build condition was added. Then apps without a
        // remaining build are dropped; for example, with the failed filter, a favourite whose
        // builds all succeeded disappears.
        if (!buildArgs.isEmpty()) {
            apps.values().removeIf(app -> app.builds().isEmpty());
        }
        return new ArrayList<>(apps.values());
    }

    /**
     * The app with all its builds, null if it is not stored.
     */
    public App getApp(String appId) {
        // Both queries use the same id, so the map holds at most this app, and an unknown id gives
        // null.
        return readApps("id = ?", List.of(appId), "app_id = ?", List.of(appId)).get(appId);
    }

    /**
     * Returns the apps keyed by id, sorted by name (or by id where the name is null), ignoring
     * case. Builds whose app is not among the selected rows are dropped, so the build query may be
     * broader than the app query.
     */
    private Map<String, App> readApps(String where, List<String> args, String buildWhere, List<String> buildArgs) {
        Map<String, App> apps = new LinkedHashMap<>();
        try (Cursor cursor = db().query("apps", null, where, args.toArray(new String[0]), null, null, "COALESCE(name, id) COLLATE NOCASE")) {
            while (cursor.moveToNext()) {
                Set<String> flags = new HashSet<>();
                for (String flag : BuildStatus.FLAGS) {
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(flag)) == 1) {
                        flags.add(flag);
                    }
                }
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                apps.put(id, new App(id, cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("favourite")) == 1, flags, new ArrayList<>()));
            }
        }
        for (AppBuild build : readBuilds(buildWhere, buildArgs)) {
            App app = apps.get(build.appId());
            if (app != null) {
                app.builds().add(build);
            }
        }
        return apps;
    }

    private List<AppBuild> readBuilds(String where, List<String> args) {
        List<AppBuild> builds = new ArrayList<>();
        // Newest version first; rows with the same version are ordered by cycle name.
        try (Cursor cursor = db().query("builds", null, where, args.toArray(new String[0]), null, null, "version_code DESC, cycle")) {
            while (cursor.moveToNext()) {
                builds.add(new AppBuild(cursor.getString(cursor.getColumnIndexOrThrow("app_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("version_code")),
                        cursor.getString(cursor.getColumnIndexOrThrow("status")),
                        cursor.getString(cursor.getColumnIndexOrThrow("cycle"))));
            }
        }
        return builds;
    }

    public List<AppBuild> getFavouriteBuilds() {
        return readBuilds("app_id IN (SELECT id FROM apps WHERE favourite = 1)", List.of());
    }

    public void setFavourite(String appId, boolean favourite) {
        // The row is created first, so marking an app that was never seen still takes effect.
        addApp(appId);
        db().execSQL("UPDATE apps SET favourite = ? WHERE id = ?", new Object[]{favourite ? 1 : 0, appId});
    }

    public List<String> getFavourites() {
        List<String> appIds = new ArrayList<>();
        try (Cursor cursor = db().query("apps", new String[]{"id"}, "favourite = 1", null, null, null, "id")) {
            while (cursor.moveToNext()) {
                appIds.add(cursor.getString(0));
            }
        }
        return appIds;
    }

    public void storeAppNames(Map<String, String> names) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Apps that are missing from the map keep the name they had.
            for (Map.Entry<String, String> name : names.entrySet()) {
                addApp(name.getKey());
                db.execSQL("UPDATE apps SET name = ? WHERE id = ?", new Object[]{name.getValue(), name.getKey()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The latest published version name last seen for the app, null if none was seen.
     */
    public String getPublished(String appId) {
        try (Cursor cursor = db().query("apps", new String[]{"published"}, "id = ?", new String[]{appId}, null, null, null)) {
            // Returns null both for an unknown app and for a stored app without a published
            // version.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void setPublished(String appId, String versionName) {
        addApp(appId);
        db().execSQL("UPDATE apps SET published = ? WHERE id = ?", new Object[]{versionName, appId});
    }
}
