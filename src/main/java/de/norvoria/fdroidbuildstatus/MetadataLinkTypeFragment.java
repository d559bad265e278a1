/*
 * Shows a dialog with two buttons for how the metadata should be opened. A click hands the chosen
 * type to the hosting DetailActivity's openMetadata and then closes the dialog. If the "always"
 * box is ticked at that moment, the choice is first written through PreferencesService. The dialog
 * therefore needs a DetailActivity as its host.
 */
package de.norvoria.fdroidbuildstatus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.databinding.DialogMetadataLinkTypeBinding;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Asks whether DetailActivity opens the metadata on GitLab or as raw yaml; "always" keeps the choice.
 */
@AndroidEntryPoint(DialogFragment.class)
public class MetadataLinkTypeFragment extends Hilt_MetadataLinkTypeFragment {
    /**
     * Each of these strings is both stored as the preference and passed to openMetadata, so both
     * receive the same value.
     */
    static final String GITLAB = "gitlab";
    static final String YAML = "yaml";

    @Inject
    PreferencesService preferencesService;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogMetadataLinkTypeBinding binding = DialogMetadataLinkTypeBinding.inflate(LayoutInflater.from(requireContext()));
        binding.gitlab.setOnClickListener(view -> choose(GITLAB, binding.always.isChecked()));
        binding.yaml.setOnClickListener(view -> choose(YAML, binding.always.isChecked()));
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.metadata_link_type).setView(binding.getRoot()).create();
    }

    private void choose(String type, boolean always) {
        if (always) {
            preferencesService.setMetadataLinkType(type);
        }
        ((DetailActivity) requireActivity()).openMetadata(type);
        dismiss();
    }
}
