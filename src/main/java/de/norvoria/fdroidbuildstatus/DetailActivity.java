package de.norvoria.fdroidbuildstatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.db.App;
import de.norvoria.fdroidbuildstatus.adapter.db.AppBuild;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;
import de.norvoria.fdroidbuildstatus.adapter.fdroid.FdroidClient;
import de.norvoria.fdroidbuildstatus.adapter.gitlab.GitlabClient;
import de.norvoria.fdroidbuildstatus.databinding.ItemDetailAppbuildBinding;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@AndroidEntryPoint(AppCompatActivity.class)
public class DetailActivity extends Hilt_DetailActivity {
    public static final String EXTRA_APP_ID = "appId";

    @Inject
    PreferencesService preferencesService;
    @Inject
    DbAdapter dbAdapter;
    @Inject
    FdroidClient fdroidClient;
    @Inject
    GitlabClient gitlabClient;

    private String appId;
    private App app;
    private volatile String sourceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setSupportActionBar(findViewById(R.id.topAppBar));
        appId = getIntent().getStringExtra(EXTRA_APP_ID);
        findViewById(R.id.favouriteIcon).setOnClickListener(view -> toggleFavourite());
        showApp();
        loadVersions();
    }

    private void showApp() {
        app = dbAdapter.getApp(appId);
        ((TextView) findViewById(R.id.app_name)).setText(app == null ? appId : app.displayName());
        ((TextView) findViewById(R.id.app_id)).setText(appId);
        ((ImageView) findViewById(R.id.favouriteIcon)).setImageResource(
                app != null && app.favourite() ? R.drawable.ic_favourite_24px : R.drawable.ic_no_favourite_24px);
        LinearLayout buildList = findViewById(R.id.build_list);
        buildList.removeAllViews();
        if (!hasBuilds()) {
            ItemDetailAppbuildBinding.inflate(getLayoutInflater(), buildList, true).version.setText(R.string.not_found_build_item_name);
            return;
        }
        for (AppBuild build : app.builds()) {
            ItemDetailAppbuildBinding card = ItemDetailAppbuildBinding.inflate(getLayoutInflater(), buildList, true);
            MainActivity.showBuild(build, card.statusIcon, card.version, card.buildRunTypeFinished, card.buildRunTypeRunning, card.buildRunTypeUpdate);
            card.getRoot().setOnClickListener(view -> openBuildlog(build.versionCode()));
        }
    }

    private boolean hasBuilds() {
        return app != null && !app.builds().isEmpty();
    }

    private void toggleFavourite() {
        boolean favourite = app == null || !app.favourite();
        dbAdapter.setFavourite(appId, favourite);
        if (favourite && !hasBuilds()) {
            Toast.makeText(this, getString(R.string.add_not_found_app_as_favourite, appId), Toast.LENGTH_LONG).show();
        }
        showApp();
    }

    private void openBuildlog(String versionCode) {
        String type = preferencesService.getBuildlogType();
        if (PreferencesService.ASK.equals(type)) {
            BuildlogTypeFragment.newInstance(appId, versionCode).show(getSupportFragmentManager(), null);
        } else {
            BuildlogActivity.start(this, appId, versionCode, BuildlogActivity.GZ.equals(type));
        }
    }

    private void loadVersions() {
        new Thread(() -> {
            String published = publishedVersions();
            String metadata = metadataVersion();
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.published_versions)).setText(published);
                ((TextView) findViewById(R.id.metadata_version)).setText(metadata);
                invalidateOptionsMenu();
            });
        }).start();
    }

    private String publishedVersions() {
        try {
            String versions = fdroidClient.loadPublishedPackage(appId).getPackages().stream()
                    .map(version -> version.getVersionName() + " (" + version.getVersionCode() + ")")
                    .collect(Collectors.joining("\n"));
            return versions.isEmpty() ? getString(R.string.published_versions_none) : versions;
        } catch (FileNotFoundException e) {
            return getString(R.string.published_versions_none);
        } catch (IOException e) {
            return getString(R.string.loading_published_versions_failed);
        }
    }

    private String metadataVersion() {
        try {
            Map<String, String> metadata = gitlabClient.loadMetadata(appId);
            sourceCode = metadata.get("SourceCode");
            String version = metadata.get("CurrentVersion");
            return version == null ? getString(R.string.metadata_version_unknown)
                    : version + " (" + metadata.getOrDefault("CurrentVersionCode", "?") + ")";
        } catch (FileNotFoundException e) {
            return getString(R.string.metadata_version_none);
        } catch (IOException e) {
            return getString(R.string.loading_metadata_versions_failed);
        }
    }

    /** Opens the metadata file on GitLab ("gitlab") or as raw yaml ("yaml"). */
    void openMetadata(String type) {
        open(MetadataLinkTypeFragment.YAML.equals(type) ? gitlabClient.getMetadataRawUrl(appId) : gitlabClient.getMetadataUrl(appId));
    }

    private void open(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_source).setVisible(sourceCode != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            showApp();
            loadVersions();
        } else if (id == R.id.action_metadata) {
            String type = preferencesService.getMetadataLinkType();
            if (PreferencesService.ASK.equals(type)) {
                new MetadataLinkTypeFragment().show(getSupportFragmentManager(), null);
            } else {
                openMetadata(type);
            }
        } else if (id == R.id.action_source) {
            open(sourceCode);
        } else if (id == R.id.action_open) {
            open(fdroidClient.getPackageUrl(appId));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
