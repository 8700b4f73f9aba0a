/*
 * Finishing right after starting the main screen drops the splash from the back stack, so Back
 * from the main screen does not return to it.
 */
package common.base.app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.telralin.introductiontopsychology.activities.MainActivity;

/**
 * Opens the main screen and finishes the splash.
 */
public class SplashRunnable implements Runnable {
    private final Activity activity;

    public SplashRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
