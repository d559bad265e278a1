package de.norvoria.fdroidbuildstatus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.databinding.DialogBuildlogTypeBinding;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Asks whether a build log is shown in the app ("log") or downloaded ("gz"); "always" keeps the choice.
 */
@AndroidEntryPoint(DialogFragment.class)
public class BuildlogTypeFragment extends Hilt_BuildlogTypeFragment {
    @Inject
    PreferencesService preferencesService;

    static BuildlogTypeFragment newInstance(String appId, String versionCode) {
        BuildlogTypeFragment fragment = new BuildlogTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BuildlogActivity.EXTRA_APP_ID, appId);
        arguments.putString(BuildlogActivity.EXTRA_VERSION_CODE, versionCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuildlogTypeBinding binding = DialogBuildlogTypeBinding.inflate(LayoutInflater.from(requireContext()));
        binding.log.setOnClickListener(view -> choose(BuildlogActivity.LOG, binding.always.isChecked()));
        binding.gz.setOnClickListener(view -> choose(BuildlogActivity.GZ, binding.always.isChecked()));
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.buildlog_type).setView(binding.getRoot()).create();
    }

    private void choose(String type, boolean always) {
        if (always) {
            preferencesService.setBuildlogType(type);
        }
        BuildlogActivity.start(requireContext(), requireArguments().getString(BuildlogActivity.EXTRA_APP_ID),
                requireArguments().getString(BuildlogActivity.EXTRA_VERSION_CODE), BuildlogActivity.GZ.equals(type));
        dismiss();
    }
}
