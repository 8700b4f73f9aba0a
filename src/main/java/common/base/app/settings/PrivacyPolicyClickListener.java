/*
 * Opens the privacy-policy address kept in a string resource with a view intent, so whichever app
 * handles that address's scheme takes it.
 */
package common.base.app.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.telralin.introductiontopsychology.R;
import com.telralin.introductiontopsychology.preference.SettingsActivity.SettingsFragment;

/**
 * Opens the privacy policy in a browser.
 */
public class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))));
        // True marks the click as handled.
        return true;
    }
}
