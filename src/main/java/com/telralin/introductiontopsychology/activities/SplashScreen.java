/*
 * Shows a full-screen splash layout with the action bar hidden, then after 3.5 seconds hands
 * control to SplashRunnable. The theme is applied before super.onCreate so the layout inflates
 * with it.
 */
package com.telralin.introductiontopsychology.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import common.base.app.callbacks.SplashRunnable;
import common.base.app.helpers.ThemeHelper;

import com.telralin.introductiontopsychology.R;

import java.util.Objects;

/**
 * Splash screen
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set theme
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the splash
        // fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(R.layout.activity_splash_screen);
        // Handler() binds to the current thread's looper, here the main thread, and the runnable
        // fires after 3500 ms.
        new Handler().postDelayed(new SplashRunnable(this), 3500);
    }
}
