/*
 * Passes a click on the feedback preference to the settings fragment, which composes the mail.
 */
package common.base.app.settings;

import androidx.preference.Preference;

import com.telralin.introductiontopsychology.preference.SettingsActivity.SettingsFragment;

/**
 * Sends feedback by email.
 */
public class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.sendFeedbackEmail();
        // True marks the click as handled.
        return true;
    }
}
