/*
 * Boot receiver that re-registers the monitor job once the device has started, using the stored
 * notification settings.
 */
package de.norvoria.fdroidbuildstatus.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Schedules the monitor job after boot.
 */
@AndroidEntryPoint(BroadcastReceiver.class)
public class StartupReceiver extends Hilt_StartupReceiver {
    @Inject
    PreferencesService preferencesService;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt-generated base injects preferencesService in its own onReceive, so this call
        // must run first.
        super.onReceive(context, intent);
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // schedule itself cancels the job when all notifications are off.
            MonitorJobService.schedule(context, preferencesService);
        }
    }
}
