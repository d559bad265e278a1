package de.norvoria.fdroidbuildstatus;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Lists the app ids of a document (one per line, as ExportFavoritesActivity writes them) and stores the checked ones
 * as favourites.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class ImportAppsAsFavouritesActivity extends Hilt_ImportAppsAsFavouritesActivity {
    private static final Pattern APP_ID = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+");

    @Inject
    PreferencesService preferencesService;
    @Inject
    DbAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> appIds = readAppIds(getIntent().getData());
        if (appIds.isEmpty()) {
            Toast.makeText(this, R.string.import_no_data, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_import_favourites);
        setSupportActionBar(findViewById(R.id.topAppBar));
        ListView list = findViewById(R.id.appIdList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, appIds));
        CheckBox selectAll = findViewById(R.id.cbSelectAll);
        selectAll.setOnCheckedChangeListener((checkBox, checked) -> {
            for (int i = 0; i < appIds.size(); i++) {
                list.setItemChecked(i, checked);
            }
        });
        for (int i = 0; i < appIds.size(); i++) {
            list.setItemChecked(i, true);
        }
        findViewById(R.id.importButton).setOnClickListener(view -> {
            int imported = 0;
            for (int i = 0; i < appIds.size(); i++) {
                if (list.isItemChecked(i)) {
                    dbAdapter.setFavourite(appIds.get(i), true);
                    imported++;
                }
            }
            Toast.makeText(this, getString(R.string.import_result, imported), Toast.LENGTH_LONG).show();
            finish();
        });
    }

    private List<String> readAppIds(Uri uri) {
        List<String> appIds = new ArrayList<>();
        if (uri != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (APP_ID.matcher(line.trim()).matches() && !appIds.contains(line.trim())) {
                        appIds.add(line.trim());
                    }
                }
            } catch (IOException e) {
                appIds.clear();
            }
        }
        return appIds;
    }
}
