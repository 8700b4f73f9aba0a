/*
 * Hosts the app settings. The activity puts SettingsFragment into the content area, and the
 * fragment inflates prefs_main, optionally descending to a nested screen named by rootKey. It then
 * attaches listeners to the dark-mode switch and to the feedback, privacy-policy and about
 * entries, passing each the fragment itself. sendFeedbackEmail opens an email chooser prefilled
 * with app and device details.
 */
package com.telralin.introductiontopsychology.preference;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import common.base.app.settings.AboutClickListener;
import common.base.app.settings.DarkModeChangeListener;
import common.base.app.settings.FeedbackClickListener;
import common.base.app.settings.PrivacyPolicyClickListener;

import com.telralin.introductiontopsychology.R;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing android.R.id.content makes the fragment's view the whole screen, so no
        // setContentView is needed.
        fragmentTransaction.replace(android.R.id.content, new SettingsFragment());
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the action bar behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        public static final int DEFAULT_FLAG = 0;

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            PreferenceManager preferenceManager = getPreferenceManager();
            // Fails fast while the preference manager is still null, which the message ties to
            // running before super.onCreate.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = getContext();
            // The root element of prefs_main must be a PreferenceScreen. Anything else throws
            // ClassCastException.
            PreferenceScreen preferenceScreen = preferenceManager.inflateFromResource(context, R.xml.prefs_main, null);
            Preference xmlRoot = preferenceScreen;
            // A rootKey names a nested screen inside prefs_main; a missing key gives null, which
            // fails the instanceof check and throws IllegalArgumentException just like a key for a
            // non-screen preference.
            if (rootKey != null) {
                xmlRoot = preferenceScreen.findPreference(rootKey);
                if (!(xmlRoot instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen screen = (PreferenceScreen)xmlRoot;
            setPreferenceScreen(screen);

            // Each lookup is null-checked, so a key absent from the XML just leaves that entry
            // without a listener.
            SwitchPreferenceCompat darkMode = findPreference(getString(R.string.pref_key_dark_mode));
            if (darkMode != null) {
                darkMode.setOnPreferenceChangeListener(new DarkModeChangeListener(this));
            }
            Preference sendFeedback = findPreference("feedback");

            if (sendFeedback != null) {
                sendFeedback.setOnPreferenceClickListener(new FeedbackClickListener(this));
            }
            Preference displayPrivacyPolicy = findPreference("privacy_policy");

            if (displayPrivacyPolicy != null) {
                displayPrivacyPolicy.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
            }
            Preference openAboutActivity = findPreference("about");

            if (openAboutActivity != null) {
                openAboutActivity.setOnPreferenceClickListener(new AboutClickListener(this));
            }
        }

        public final void sendFeedbackEmail() {
            // Create the Intent
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits the choices to apps that handle email;
            // the recipient goes in EXTRA_EMAIL instead of the URI.
            emailIntent.setData(Uri.parse("mailto:"));

            // Add the recipient, subject, and body text to the email
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_address)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // The body carries the app name, a fixed version string, Build.MODEL and the numeric
            // SDK level between divider lines.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "-------------------------------------------------- \n Please keep the following information \n -------------------------------------------------- \n App : " + getString(R.string.app_name) + " \n App Version : 1.4" + " \n Device Model : " + Build.MODEL + "\n OS Version : " + Build.VERSION.SDK_INT + "\n -------------------------------------------------- \n " );

            // Send the Intent
            try {
                // When no app can handle the intent, ActivityNotFoundException is caught and a
                // short toast is shown.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
