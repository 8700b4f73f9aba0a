/*
 * Builds the About screen in code as a single text view with the app name, a line break and
 * "Version " plus the installed version name, with an up arrow that returns to the previous
 * screen.
 */
package com.telralin.introductiontopsychology.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telralin.introductiontopsychology.R;

import java.util.Objects;

/**
 * Shows the app's name and its version from the package.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at once if the theme supplies no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView textView = new TextView(this);
        try {
            textView.setText(getString(R.string.app_name) + "\nVersion " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package, so a failed lookup is treated as a broken
            // state rather than shown.
            throw new IllegalStateException(e);
        }
        setContentView(textView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back and finishes this screen; returning true marks the item as
            // handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
