package common.base.app.callbacks;

import android.view.View;

import com.telralin.introductiontopsychology.activities.DetailActivity;

/**
 * A click on the bookmark button adds or removes the bookmark of the shown entry.
 */
public class BookmarkClickListener implements View.OnClickListener {
    private final DetailActivity activity;

    public BookmarkClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleBookmark();
    }
}
