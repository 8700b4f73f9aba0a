package com.telralin.introductiontopsychology.preference;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import b.b.c.l;
import b.n.b.r;
import b.n.b.z;
import b.t.f_2;
import b.t.i;
import b.t.j;

import common.base.app.settings.AboutClickListener;
import common.base.app.settings.DarkModeChangeListener;
import common.base.app.settings.FeedbackClickListener;
import common.base.app.settings.PrivacyPolicyClickListener;

import com.telralin.introductiontopsychology.R;

import java.util.Objects;

/**
 * Hosts SettingsFragment as the whole content area, so no layout file is set.
 */
public class SettingsActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.b.c.a_2 actionBar = r();
        Objects.requireNonNull(actionBar).n(true);
        r fragmentManager = m();
        z fragmentTransaction = new b.n.b.a_2(fragmentManager);
        // The fragment replaces whatever is in android.R.id.content.
        fragmentTransaction.e(android.R.id.content, new SettingsFragment());
        fragmentTransaction.c();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends f_2 {
        public static final int DEFAULT_FLAG = 0;

        @Override
        public void w0(Bundle bundle, String rootKey) {
            j preferenceManager = U;
            // Fails fast while U is still null, which the message ties to running before
            // super.onCreate.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = l();
            // e is true only while the XML is inflated and attached, and is cleared before the
            // root is chosen.
            preferenceManager.e = true;
            i xmlInflater = new i(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.prefs_main);
            Preference root;
            try {
                root = xmlInflater.c(parser, null);
            } finally {
                // The parser is closed even if inflation throws.
                parser.close();
            }
            // The cast requires the root element of prefs_main to be a PreferenceScreen. Anything
            // else throws ClassCastException.
            PreferenceScreen preferenceScreen = (PreferenceScreen)root;
            Preference xmlRoot = preferenceScreen;
            xmlRoot.F(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            // A pending editor d is applied once, after attachment.
            if (editor != null) {
                editor.apply();
            }
            boolean result = false;
            preferenceManager.e = false;
            if (rootKey != null) {
                xmlRoot = preferenceScreen.X(rootKey);
                // A non-null rootKey must name a PreferenceScreen, otherwise this throws
                // IllegalArgumentException. A null rootKey keeps the whole file.
                if (!(xmlRoot instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen screen = (PreferenceScreen)xmlRoot;
            preferenceManager = U;
            PreferenceGroup oldScreen = preferenceManager.g;
            // The screen is swapped only when it differs, and the old one gets J() first. result
            // is true only on a swap.
            if (screen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.J();
                }
                preferenceManager.g = screen;
                result = true;
            }
            if (result && screen != null) {
                W = true;
                // Message 1 is posted only if none is queued, so repeated calls do not stack
                // duplicates.
                if (X && !Z.hasMessages(1)) {
                    Z.obtainMessage(1).sendToTarget();
                }
            }

            // Each lookup can return null when the key is not in the chosen screen, so listeners
            // attach only to preferences that are present.
            SwitchPreferenceCompat darkMode = (SwitchPreferenceCompat) d(A(R.string.pref_key_dark_mode));
            if (darkMode != null) {
                darkMode.f = new DarkModeChangeListener(this);
            }
            Preference sendFeedback = d("feedback");

            if (sendFeedback != null) {
                sendFeedback.g = new FeedbackClickListener(this);
            }
            Preference displayPrivacyPolicy = d("privacy_policy");

            if (displayPrivacyPolicy != null) {
                displayPrivacyPolicy.g = new PrivacyPolicyClickListener(this);
            }
            Preference openAboutActivity = d("about");

            if (openAboutActivity != null) {
                openAboutActivity.g = new AboutClickListener(this);
            }
        }

        public final void sendFeedbackEmail() {
            // Create the Intent
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
            emailIntent.setData(Uri.parse("mailto:"));

            // Add the recipient, subject, and body text to the email
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{A(R.string.email_address)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            // The version in the body is the literal 1.4, not read from the package.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "-------------------------------------------------- \n Please keep the following information \n -------------------------------------------------- \n App : " + A(R.string.app_name) + " \n App Version : 1.4" + " \n Device Model : " + Build.MODEL + "\n OS Version : " + Build.VERSION.SDK_INT + "\n -------------------------------------------------- \n " );

            // Send the Intent
            try {
                v0(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                // When no app can handle the intent, a toast is shown instead of letting the
                // exception propagate.
                Toast.makeText(l(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
