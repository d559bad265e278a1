package de.norvoria.fdroidbuildstatus;

import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;
import de.norvoria.fdroidbuildstatus.adapter.db.DbAdapter;

/**
 * Writes the favourite app ids, one per line, to a document the user picks.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class ExportFavoritesActivity extends Hilt_ExportFavoritesActivity {
    @Inject
    DbAdapter dbAdapter;

    private final ActivityResultLauncher<String> export =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), this::export);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            export.launch("favourites.txt");
        }
    }

    private void export(Uri uri) {
        if (uri != null) {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                out.write((String.join("\n", dbAdapter.getFavourites()) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        finish();
    }
}
