/*
 * Opens the About screen from the settings list, starting it through the fragment with the
 * fragment's context.
 */
package common.base.app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import com.telralin.introductiontopsychology.activities.AboutActivity;
import com.telralin.introductiontopsychology.preference.SettingsActivity.SettingsFragment;

/**
 * Opens the About screen.
 */
public class AboutClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public AboutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.getContext(), AboutActivity.class));
        // True marks the click as handled, so the preference does nothing further with it.
        return true;
    }
}
