package common.base.app.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Places the banner and pads the text above it, so its last lines are not hidden behind it.
 */
public class DetailAdRunnable extends BookmarkAdRunnable {
    private final RelativeLayout relativeLayout;

    public DetailAdRunnable(Activity activity, FrameLayout adContainer, RelativeLayout relativeLayout) {
        super(activity, adContainer);
        this.relativeLayout = relativeLayout;
    }

    @Override
    public void run() {
        super.run();
        relativeLayout.setPadding(relativeLayout.getPaddingLeft(), relativeLayout.getPaddingTop(),
                relativeLayout.getPaddingRight(), adView.getAdSize().getHeightInPixels(activity));
    }
}
