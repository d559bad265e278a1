package de.norvoria.fdroidbuildstatus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.databinding.ItemLoglineBinding;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

/**
 * Shows the last lines of a build log; downloading saves the .log.gz to a document and hands it to another app.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class BuildlogActivity extends Hilt_BuildlogActivity {
    static final String EXTRA_APP_ID = "appId";
    static final String EXTRA_VERSION_CODE = "versionCode";
    static final String EXTRA_DOWNLOAD = "download";
    static final String LOG = "log";
    static final String GZ = "gz";

    @Inject
    PreferencesService preferencesService;
    @Inject
    FdroidClient fdroidClient;

    private final ActivityResultLauncher<String> saveLog =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("application/gzip"), this::saveLog);
    private String appId;
    private String versionCode;

    static void start(Context context, String appId, String versionCode, boolean download) {
        context.startActivity(new Intent(context, BuildlogActivity.class).putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_VERSION_CODE, versionCode).putExtra(EXTRA_DOWNLOAD, download));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildlog);
        setSupportActionBar(findViewById(R.id.topAppBar));
        appId = getIntent().getStringExtra(EXTRA_APP_ID);
        versionCode = getIntent().getStringExtra(EXTRA_VERSION_CODE);
        setTitle(getString(R.string.buildlog_title, appId, versionCode));
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_DOWNLOAD, false)) {
            download();
        }
        int maxLines = preferencesService.getMaxLogLines();
        new Thread(() -> {
            int error = 0;
            List<String> lines = null;
            try {
                lines = fdroidClient.loadBuildLog(appId, versionCode, maxLines);
            } catch (FileNotFoundException e) {
                error = R.string.build_log_not_found;
            } catch (IOException e) {
                error = R.string.loading_build_log_failed;
            }
            int message = error;
            List<String> logLines = lines;
            runOnUiThread(() -> showLog(logLines, message));
        }).start();
    }

    private void showLog(List<String> lines, int error) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        if (lines == null) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            return;
        }
        ListView list = findViewById(R.id.build_log);
        list.setAdapter(new ArrayAdapter<>(this, 0, lines) {
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                ItemLoglineBinding line = view == null ? ItemLoglineBinding.inflate(getLayoutInflater(), parent, false) : ItemLoglineBinding.bind(view);
                line.logLine.setText(getItem(position));
                return line.getRoot();
            }
        });
        list.setSelection(lines.size() - 1);
    }

    private void download() {
        saveLog.launch(appId + "_" + versionCode + ".log.gz");
    }

    private void saveLog(Uri uri) {
        if (uri == null) {
            return;
        }
        new Thread(() -> {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                out.write(fdroidClient.loadBuildLogGz(appId, versionCode));
                runOnUiThread(() -> view(uri));
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, R.string.loading_build_log_failed, Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    private void view(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/gzip")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.error_no_app_found_to_open_buildlog, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_buildlog, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_download_buildlog) {
            download();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
