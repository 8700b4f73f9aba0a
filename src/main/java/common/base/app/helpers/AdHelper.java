/*
 * Starts the mobile ads SDK once per process and requests a full-screen interstitial that shows
 * itself as soon as it loads.
 */
package common.base.app.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telralin.introductiontopsychology.R;

/**
 * Starts the ad SDK once, and shows an interstitial if one loads.
 */
public class AdHelper {
    /**
     * Static, so the guard holds for every screen that calls init until the process ends.
     */
    private static boolean initialized;

    public static void init(Context context) {
        if (!initialized) {
            MobileAds.initialize(context);
            initialized = true;
        }
    }

    public static void load(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        // Only the loaded callback is overridden, so a failed request shows nothing and the screen
        // carries on.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
