/*
 * Typed access to the default SharedPreferences. Each key is a string resource resolved through
 * the context, so a key is named only in resources. Unset values fall back to defaults: ALL for
 * both filters, ASK for the link types, 500 log lines, two hours between updates, and false for
 * every switch. Writes go through apply, which updates the in-memory value at once and saves to
 * disk asynchronously.
 */
package de.norvoria.fdroidbuildstatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import de.norvoria.fdroidbuildstatus.R;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

public class PreferencesService {
    /**
     * Default for the build log and metadata link types until another value is stored.
     */
    public static final String ASK = "ask";

    private final Context context;
    private final SharedPreferences preferences;

    public PreferencesService(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * key is a resource id; the stored key is its string value.
     */
    private String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    private void putString(int key, String value) {
        preferences.edit().putString(context.getString(key), value).apply();
    }

    /**
     * Defaulting to false leaves every notification off until enabled, so isNotifyAny starts false
     * and schedule cancels the job.
     */
    private boolean getBoolean(int key) {
        return preferences.getBoolean(context.getString(key), false);
    }

    public String getStatusFilter() {
        return getString(R.string.PREF_STATUS_FILTER, DbAdapter.ALL);
    }

    public void setStatusFilter(String statusFilter) {
        putString(R.string.PREF_STATUS_FILTER, statusFilter);
    }

    public String getBuildCycleFilter() {
        return getString(R.string.PREF_BUILD_CYCLE_FILTER, DbAdapter.ALL);
    }

    public void setBuildCycleFilter(String buildCycleFilter) {
        putString(R.string.PREF_BUILD_CYCLE_FILTER, buildCycleFilter);
    }

    public boolean isFavouritesFilter() {
        return getBoolean(R.string.PREF_FAVOURITES_FILTER);
    }

    public void setFavouritesFilter(boolean favouritesFilter) {
        preferences.edit().putBoolean(context.getString(R.string.PREF_FAVOURITES_FILTER), favouritesFilter).apply();
    }

    public String getBuildlogType() {
        return getString(R.string.PREF_BUILDLOG_TYPE, ASK);
    }

    public void setBuildlogType(String buildlogType) {
        putString(R.string.PREF_BUILDLOG_TYPE, buildlogType);
    }

    public String getMetadataLinkType() {
        return getString(R.string.PREF_METADATA_LINK_TYPE, ASK);
    }

    public void setMetadataLinkType(String metadataLinkType) {
        putString(R.string.PREF_METADATA_LINK_TYPE, metadataLinkType);
    }

    public int getMaxLogLines() {
        // The count is stored as text; a non-numeric value throws NumberFormatException.
        return Integer.parseInt(getString(R.string.PREF_MAX_LOG_LINES, "500"));
    }

    public long getUpdateInterval() {
        String hours = getString(R.string.PREF_UPDATE_INTERVAL, null);
        // The stored value is a number of hours as text, e.g. 6 gives 6 × ONE_HOUR. Without a
        // stored value, TWO_HOURS is used.
        return hours == null ? Constants.TIME.TWO_HOURS : Long.parseLong(hours) * Constants.TIME.ONE_HOUR;
    }

    public boolean isNotifyFinishedBuilds() {
        return getBoolean(R.string.PREF_NOTIFY_FINISHED_BUILDS);
    }

    public boolean isNotifyRunningBuilds() {
        return getBoolean(R.string.PREF_NOTIFY_RUNNING_BUILDS);
    }

    public boolean isNotifyPublish() {
        return getBoolean(R.string.PREF_NOTIFY_PUBLISH);
    }

    public boolean isNotifyAny() {
        // Decides whether MonitorJobService.schedule registers the job or cancels it.
        return isNotifyFinishedBuilds() || isNotifyRunningBuilds() || isNotifyPublish();
    }

    public long getLastUpdateLoaded() {
        // 0 means no update has been loaded yet.
        return preferences.getLong(context.getString(R.string.PREF_LAST_UPDATE_LOADED), 0);
    }

    public void setLastUpdateLoaded(long timestamp) {
        preferences.edit().putLong(context.getString(R.string.PREF_LAST_UPDATE_LOADED), timestamp).apply();
    }

    public void setRepoIndexLoaded(long timestamp) {
        preferences.edit().putLong(context.getString(R.string.PREF_REPO_INDEX_LOADED), timestamp).apply();
    }

    public int getNightMode() {
        // The stored string is compared with the yes and no resource values. Any other value,
        // including the default, follows the system setting.
        String nightMode = getString(R.string.night_mode_key, context.getString(R.string.night_mode_default));
        if (context.getString(R.string.night_mode_yes_value).equals(nightMode)) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        }
        if (context.getString(R.string.night_mode_no_value).equals(nightMode)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
}
