/*
 * Displays the error text passed in EXTRA_ERROR and offers two menu actions. One shares that text
 * as plain text through the system chooser. The other opens the issue-report link from resources.
 * Sharing reads the text back from the view, so exactly what is shown gets shared.
 */
package de.norvoria.fdroidbuildstatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import de.norvoria.fdroidbuildstatus.databinding.ActivityShowErrorBinding;

/**
 * Shows the text of an uncaught exception.
 */
public class ShowErrorActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR = "error";

    private ActivityShowErrorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.topAppBar);
        // If the extra is missing, the view is left empty.
        binding.textViewError.setText(getIntent().getStringExtra(EXTRA_ERROR));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_error, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.error_share) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, binding.textViewError.getText().toString()), getString(R.string.share)));
        } else if (item.getItemId() == R.id.error_report) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.report_issue_link))));
        } else {
            // Any other item goes to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
