package common.base.app.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telralin.introductiontopsychology.R;

/**
 * Once the ad container is laid out, puts a banner as wide as it into it, in place of any earlier
 * one, and loads it.
 */
public class BookmarkAdRunnable implements Runnable {
    protected final Activity activity;
    protected final FrameLayout adContainer;
    protected AdView adView;

    public BookmarkAdRunnable(Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void run() {
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        float density = activity.getResources().getDisplayMetrics().density;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adContainer.getWidth() / density)));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
