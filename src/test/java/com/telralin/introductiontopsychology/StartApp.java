/*
 * Launches the launcher activity and follows the screen it starts after its delay. It then prints
 * that screen's title and every row of its list, and makes no assertions.
 */
package com.telralin.introductiontopsychology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        // Two rounds cover the launch screen and then the one it starts. Each round idles 3500 ms
        // so a delayed start has fired before the next intent is read.
        for (int i = 0; i < 2; i++) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println(screen.getTitle());
        // The second screen is expected to hold a list as the content view's only child.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
