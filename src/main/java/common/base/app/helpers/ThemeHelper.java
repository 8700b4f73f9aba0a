/*
 * Maps the saved dark-mode switch onto the app-wide night mode and turns the saved font-style name
 * into a typeface. Both read the default shared preferences, where the settings screen stores its
 * values.
 */
package common.base.app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.telralin.introductiontopsychology.R;

/**
 * Applies the dark-mode and font-style settings.
 */
public class ThemeHelper {
    public static SharedPreferences preferences;

    public static void applyTheme(Activity activity) {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing value means light mode.
        setNightMode(preferences.getBoolean(activity.getString(R.string.pref_key_dark_mode), false));
    }

    public static void setNightMode(boolean dark) {
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static Typeface getTypeface(Context context) {
        String family = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_font_style), "sans-serif");
        // The stored value is a font family name such as "serif"; an unset value gives
        // "sans-serif".
        return Typeface.create(family, Typeface.NORMAL);
    }
}
