/*
 * Shows when the website's last deploy started and ended. The dialog is returned at once with its
 * inflated layout. Meanwhile a background thread loads the "deploy" status through FdroidClient
 * and posts the result to the UI thread, where show fills that same view. A failed load becomes
 * null, and the dialog then shows a failure message instead of the times.
 */
package de.norvoria.fdroidbuildstatus;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;

/**
 * Start and end of the last deploy of the website (deploy.json).
 */
@AndroidEntryPoint(DialogFragment.class)
public class WebsiteBuildStatusFragment extends Hilt_WebsiteBuildStatusFragment {
    @Inject
    FdroidClient fdroidClient;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.activity_website_build_status, null);
        // Taken before the thread starts, because requireActivity throws once the fragment is no
        // longer attached.
        Activity activity = requireActivity();
        new Thread(() -> {
            BuildStatus deploy;
            try {
                deploy = fdroidClient.loadStatus("deploy");
            } catch (IOException e) {
                deploy = null;
            }
            // Copied into an effectively final variable so that the UI-thread lambda may capture
            // it.
            BuildStatus status = deploy;
            activity.runOnUiThread(() -> show(view, status));
        }).start();
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.action_website_build_status).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    private static void show(View view, BuildStatus deploy) {
        TextView info = view.findViewById(R.id.website_build_status_info);
        if (deploy == null) {
            info.setText(R.string.load_website_build_status_failed);
            return;
        }
        // A null end means the deploy is still running; formatTime turns that null into an empty
        // end field.
        info.setText(deploy.end == null ? R.string.website_build_status_running : R.string.website_build_status_info);
        ((TextView) view.findViewById(R.id.website_build_status_start_timestamp_text)).setText(BuildStatus.formatTime(deploy.start));
        ((TextView) view.findViewById(R.id.website_build_status_end_timestamp_text)).setText(BuildStatus.formatTime(deploy.end));
    }
}
