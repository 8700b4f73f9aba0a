package common.base.app.settings;

import androidx.preference.Preference;

import com.telralin.introductiontopsychology.preference.SettingsActivity.SettingsFragment;

import common.base.app.helpers.ThemeHelper;

/**
 * Switches the night mode at once and lets the switch save the value for later starts.
 */
public class DarkModeChangeListener implements Preference.OnPreferenceChangeListener {

    public DarkModeChangeListener(SettingsFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ThemeHelper.setNightMode((Boolean) newValue);
        return true;
    }
}
