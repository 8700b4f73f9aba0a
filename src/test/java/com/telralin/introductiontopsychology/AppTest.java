/*
 * Robolectric tests that drive each screen through its lifecycle and check what it shows and which
 * screen it starts next. Started activities are read back from the application's queue in start
 * order, so each test takes the intents it expects one at a time. The helpers build the detail
 * screen from made-up extras and read the bookmark and font state through fields the activities
 * expose.
 */
package com.telralin.introductiontopsychology;

import static androidx.appcompat.app.AppCompatDelegate.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;
import androidx.preference.*;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.*;
import com.telralin.introductiontopsychology.activities.*;
import com.telralin.introductiontopsychology.preference.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Takes the oldest activity start not yet taken from the application's queue, or null if none
     * remains.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Also checks that the start was aimed at the expected screen; a null intent fails here with
     * an exception rather than an assertion.
     */
    static Intent next(Class<?> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the screen is fully shown
        // when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static DetailActivity detail(String id) {
        // The extras mimic a list tap, with HTML in the detail so rendering can be checked: ID "1"
        // gives "Title 1" and "<b>Bold</b> 1".
        return open(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("ID", id).putExtra("TITLE", "Title " + id).putExtra("DETAIL", "<b>Bold</b> " + id));
    }

    static BookmarkActivity bookmarks() {
        return open(BookmarkActivity.class, null);
    }

    /**
     * Joins the three extras with spaces so one equality check covers them all.
     */
    static String extras(Intent intent) {
        return intent.getStringExtra("ID") + " " + intent.getStringExtra("TITLE") + " " + intent.getStringExtra("DETAIL");
    }

    static void assertFont(DetailActivity activity, float size, String family) {
        // The text size is compared as a raw pixel value with no tolerance.
        assertEquals(size, activity.detailView.getTextSize(), 0);
        assertEquals(family, shadowOf(activity.titleView.getTypeface()).getFontDescription().getFamilyName());
    }

    static void assertIcon(int icon, DetailActivity activity) {
        // The floating button and the menu item must both show the icon, compared by the resource
        // each was made from.
        assertEquals(icon, shadowOf(activity.fabBookmark.getDrawable()).getCreatedFromResId());
        assertEquals(icon, shadowOf(activity.bookmarkMenuItem.getIcon()).getCreatedFromResId());
    }

    @Test
    public void splashOpensMainScreenAfterItsDelay() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        // The splash must still be open 1 ms before 3500 ms, and must have started the main screen
        // and be finishing once that last millisecond passes.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenOpensEntriesBookmarksAndSettings() {
        MainActivity main = open(MainActivity.class, null);
        // The list is the content view's only child; clicking row 1 must send ID "1" with the
        // second title and detail.
        shadowOf((ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(1);
        assertEquals("1 Cognitive Dissonance " + main.getResources().getStringArray(R.array.details)[1], extras(next(DetailActivity.class)));
        shadowOf(main).clickMenuItem(R.id.action_bookmarks);
        next(BookmarkActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        next(SettingsActivity.class);
    }

    @Test
    public void detailShowsEntryInDefaultFont() {
        DetailActivity activity = detail("1");
        assertEquals("Title 1", ((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle());
        assertEquals("Title 1 Bold 1", activity.titleView.getText() + " " + activity.detailView.getText());
        // With no saved settings the detail uses size 18 and the sans-serif family.
        assertFont(activity, 18, "sans-serif");
    }

    @Test
    public void fabAndMenuItemToggleBookmark() {
        DetailActivity activity = detail("1");
        // Each click flips the state. A second screen opened for the same ID must read the
        // bookmark back and show the filled icon. The menu item later adds the bookmark again.
        activity.fabBookmark.performClick();
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertIcon(R.drawable.ic_favorite, activity);
        assertIcon(R.drawable.ic_favorite, detail("1"));
        activity.fabBookmark.performClick();
        assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
        assertIcon(R.drawable.ic_favorite_border, activity);
        shadowOf(activity).clickMenuItem(R.id.action_bookmark);
        assertTrue(activity.database.isBookmarked("1"));
    }

    @Test
    public void collapsingAppBarMovesBookmarkFromFabToMenu() {
        DetailActivity activity = detail("1");
        for (boolean expanded : new boolean[]{false, true}) {
            ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(expanded, false);
            // Idling lets posted layout and listener work finish before the checks: collapsed
            // shows the menu item and hides the button, expanded the reverse.
            ShadowLooper.idleMainLooper();
            assertEquals(!expanded, activity.bookmarkMenuItem.isVisible());
            assertEquals(expanded ? View.VISIBLE : View.GONE, activity.fabBookmark.getVisibility());
        }
    }

    @Test
    public void shareSendsEntryThroughChooser() {
        shadowOf(detail("1")).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser, so the send intent is nested in its EXTRA_INTENT. The
        // text is the title, a store line and the detail with its HTML tags stripped, separated by
        // blank lines.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Title 1\n\nDefinition From Psychology Glossary http://play.google.com/store/apps/details?id="
                + "com.telralin.introductiontopsychology\n\nBold 1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upAndBackLeaveDetailAndBookmarks() {
        // The screens come in pairs: the first of each pair leaves through the up item, the second
        // through Back, and both must be finishing.
        Activity[] screens = {detail("1"), detail("1"), bookmarks(), bookmarks()};
        for (int i = 0; i < 4; i += 2) {
            shadowOf(screens[i]).clickMenuItem(android.R.id.home);
            screens[i + 1].onBackPressed();
            assertTrue(screens[i].isFinishing() && screens[i + 1].isFinishing());
        }
    }

    @Test
    public void bannersSitInTheirContainersBelowPaddedText() {
        DetailActivity activity = detail("1");
        // The text layout's bottom padding must equal the banner's height in pixels, so no text
        // hides behind it.
        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(adView.getAdSize().getHeightInPixels(activity), activity.findViewById(R.id.relativeLayout).getPaddingBottom());
        FrameLayout adContainer = bookmarks().findViewById(R.id.ad_view_container);
        assertTrue(adContainer.getChildCount() == 1 && adContainer.getChildAt(0) instanceof AdView);
    }

    /**
     * Rows sort by insertion time in milliseconds; the short sleep keeps the two stamps apart so
     * "Title 2" comes first.
     */
    @Test
    public void bookmarksListNewestFirstAndOpenEntries() throws InterruptedException {
        detail("1").toggleBookmark();
        Thread.sleep(5);
        detail("2").toggleBookmark();
        ViewGroup list = bookmarks().recyclerView;
        assertEquals("Title 2 Title 1", ((TextView) list.getChildAt(0)).getText() + " " + ((TextView) list.getChildAt(1)).getText());
        // The second row is the older bookmark, and its intent must carry the detail as stored,
        // HTML included.
        list.getChildAt(1).performClick();
        assertEquals("1 Title 1 <b>Bold</b> 1", extras(next(DetailActivity.class)));
    }

    @Test
    public void bookmarkRemovedInDetailIsGoneOnReturnAndEmptyMessageShows() {
        detail("1").toggleBookmark();
        var controller = Robolectric.buildActivity(BookmarkActivity.class).setup();
        assertEquals(View.INVISIBLE, controller.get().emptyView.getVisibility());
        detail("1").toggleBookmark();
        var cursor = controller.get().adapter.cursor;
        // A bookmark deleted on another screen must be gone on return: pause and resume must close
        // the old cursor, empty the list and show the empty message.
        controller.pause().resume();
        assertTrue(cursor.isClosed());
        assertEquals(0, controller.get().recyclerView.getChildCount());
        assertEquals(View.VISIBLE, controller.get().emptyView.getVisibility());
    }

    static PreferenceFragmentCompat settings() {
        // The preference fragment is expected to sit directly in the activity's content view.
        return (PreferenceFragmentCompat) open(SettingsActivity.class, null).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void darkModeSwitchesNightModeAndIsKeptOnLaterStarts() {
        Preference darkMode = settings().findPreference("dark_mode");
        darkMode.performClick();
        // Resetting the night mode and then creating the splash checks that the saved switch is
        // applied again at start; the second click turns it off at once.
        setDefaultNightMode(MODE_NIGHT_UNSPECIFIED);
        Robolectric.buildActivity(SplashScreen.class).create();
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode());
        darkMode.performClick();
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode());
    }

    @Test
    public void feedbackOpensMailChooserOrToasts() {
        Preference feedback = settings().findPreference("feedback");
        feedback.performClick();
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto: feedback@example.com Feedback", mail.getDataString() + " "
                + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With activity checking on and no mail app registered, the second attempt must fall back
        // to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        feedback.performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenWithUpAndOpenPrivacyPolicyAndAbout() {
        PreferenceFragmentCompat settings = settings();
        ActionBar actionBar = ((AppCompatActivity) settings.getActivity()).getSupportActionBar();
        assertNotEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        settings.findPreference("privacy_policy").performClick();
        assertEquals("https://example.com/privacy", next().getDataString());
        settings.findPreference("about").performClick();
        // The About screen is opened from the very intent the preference fired, and its only text
        // view holds the name and version.
        Activity about = open(AboutActivity.class, next(AboutActivity.class));
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Psychology Glossary\nVersion 1.4", text.getText().toString());
    }

    @Test
    public void fontChosenInSettingsChangesDetailText() {
        PreferenceFragmentCompat settings = settings();
        ((ListPreference) settings.findPreference("font_size")).setValue("22");
        ((ListPreference) settings.findPreference("font_style")).setValue("serif");
        // Values written to the list preferences must reach a detail screen opened afterwards, as
        // size 22 and the serif family.
        assertFont(detail("1"), 22, "serif");
    }
}
