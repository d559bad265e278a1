/*
 * Hosts the settings screen. The activity sets up its layout and toolbar and places a
 * SettingsFragment in the settings container. The fragment loads the preferences from XML and
 * sends the export entry to ExportFavoritesActivity. The import entry opens the system document
 * picker, and the chosen uri goes to ImportAppsAsFavouritesActivity. While the fragment exists it
 * listens to the shared preferences: a night-mode change is applied at once, and a change to the
 * update interval or a notification setting reschedules MonitorJobService.
 */
package de.norvoria.fdroidbuildstatus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.databinding.SettingsActivityBinding;
import de.norvoria.fdroidbuildstatus.monitor.MonitorJobService;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@AndroidEntryPoint(AppCompatActivity.class)
public class SettingsActivity extends Hilt_SettingsActivity {

    SettingsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.topAppBar);
        // Only on first creation. After a configuration change the fragment manager restores the
        // existing fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commitNow();
        }
    }

    @AndroidEntryPoint(PreferenceFragmentCompat.class)
    public static class SettingsFragment extends Hilt_SettingsActivity_SettingsFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Inject
        PreferencesService preferencesService;

        /**
         * Kept as a field initializer because registerForActivityResult must be called before the
         * fragment is created. A null uri means the picker was cancelled, and then nothing is
         * started.
         */
        private final ActivityResultLauncher<String[]> importFavourites = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(), uri -> {
                    if (uri != null) {
                        startActivity(new Intent(requireContext(), ImportAppsAsFavouritesActivity.class).setData(uri));
                    }
                });

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            findPreference(getString(R.string.PREF_EXPORT_FAVORITES)).setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(requireContext(), ExportFavoritesActivity.class));
                return true;
            });
            findPreference(getString(R.string.PREF_IMPORT_FAVORITES)).setOnPreferenceClickListener(preference -> {
                // The picker offers only documents with a text MIME type.
                importFavourites.launch(new String[]{"text/*"});
                return true;
            });
            // Paired with the unregister call in onDestroy, so the listener lives no longer than
            // the fragment.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Keys are matched against the same string resources that the preference XML uses.
            if (getString(R.string.night_mode_key).equals(key)) {
                AppCompatDelegate.setDefaultNightMode(preferencesService.getNightMode());
            } else if (List.of(getString(R.string.PREF_UPDATE_INTERVAL), getString(R.string.PREF_NOTIFY_FINISHED_BUILDS),
                    getString(R.string.PREF_NOTIFY_RUNNING_BUILDS), getString(R.string.PREF_NOTIFY_PUBLISH)).contains(key)) {
                // schedule reads the current values from PreferencesService, so the job picks up
                // the interval or notification setting that was just changed.
                MonitorJobService.schedule(requireContext(), preferencesService);
            }
        }
    }
}
