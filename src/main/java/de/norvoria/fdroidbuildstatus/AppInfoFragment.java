package de.norvoria.fdroidbuildstatus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.BuildStatus;

@AndroidEntryPoint(DialogFragment.class)
public class AppInfoFragment extends Hilt_AppInfoFragment {
    @Inject
    DbAdapter dbAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.activity_about, null);
        ((TextView) view.findViewById(R.id.about_version_text)).setText(BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        ((TextView) view.findViewById(R.id.about_last_update_build_text)).setText(lastUpdate(AppBuild.BUILD));
        ((TextView) view.findViewById(R.id.about_last_update_running_text)).setText(lastUpdate(AppBuild.RUNNING));
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.app_info_title).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    private String lastUpdate(String cycle) {
        BuildStatus status = dbAdapter.getCycle(cycle);
        return status == null ? "" : BuildStatus.formatTime(status.lastModified);
    }
}
