/*
 * Displays one entry received through the Intent extras ID, TITLE and DETAIL, and lets the user
 * bookmark, unbookmark or share it. Bookmark state lives in BookmarkDatabase under that ID, and
 * both the floating button and the action-bar bookmark item show it with a filled or outlined
 * heart. A scroll listener on the app bar swaps which of the two is visible as the bar collapses
 * and expands. bookmarkMenuItem and menu are set only in onCreateOptionsMenu, so the scroll
 * listener, onPrepareOptionsMenu and toggleBookmark depend on that having run.
 */
package com.telralin.introductiontopsychology.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import common.base.app.callbacks.BookmarkClickListener;
import common.base.app.callbacks.DetailAdRunnable;
import common.base.app.data.BookmarkDatabase;
import common.base.app.helpers.AdHelper;
import common.base.app.helpers.ThemeHelper;

import com.telralin.introductiontopsychology.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class DetailActivity extends AppCompatActivity {
    public String title;
    public String detail;
    public TextView titleView, detailView;
    public FloatingActionButton fabBookmark;
    public String bookmarkId;
    public MenuItem bookmarkMenuItem;
    public Menu menu;
    public BookmarkDatabase database;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set theme
        ThemeHelper.applyTheme(this);
        // The theme is applied before this call so it is in place when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // Find views
        titleView = findViewById(R.id.tvTitle);
        detailView = findViewById(R.id.tvDetail);
        fabBookmark = findViewById(R.id.fabBookmark);
        RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);

        // Set ads
        adContainer.post(new DetailAdRunnable(this, adContainer, relativeLayout));
        AdHelper.init(this);
        AdHelper.load(this);

        final Intent intent = getIntent();

        // Init values
        database = new BookmarkDatabase(this);
        // This ID is the key for every bookmark lookup, delete and insert in this screen; it is
        // null if the extra is absent.
        bookmarkId = intent.getStringExtra("ID"); // Get id

        title = intent.getStringExtra("TITLE");
        detail = intent.getStringExtra("DETAIL");

        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.toolbar_layout);
        collapsingToolbar.setTitle(title);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarTheme);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarTheme);

        // Start of font code
        Typeface typeface = ThemeHelper.getTypeface(this);
        ThemeHelper.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The size is stored as a string, so "18" becomes 18.0f and is applied in sp by
        // setTextSize; a non-numeric value makes Float.valueOf throw NumberFormatException.
        String fontSize = ThemeHelper.preferences.getString(getString(R.string.key_font_size), "18");
        float size = Float.valueOf(fontSize);

        // Set values
        titleView.setText(title);
        titleView.setTypeface(typeface);
        titleView.setTextSize(size);
        // DETAIL is treated as HTML markup, while the share action later uses the rendered text.
        detailView.setText(Html.fromHtml(detail));
        detailView.setTypeface(typeface);
        detailView.setTextSize(size);

        fabBookmark.setOnClickListener(new BookmarkClickListener(this));

        // Check collapsing toolbar state
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isOpen actually records whether the bar is fully collapsed; scrollRange uses -1 to
            // mean not yet measured.
            public boolean isOpen = false;
            public int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    // The total range is read once, on the first offset callback, and reused
                    // afterwards.
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the total range when
                // collapsed; with a range of 300, an offset of -300 gives 0, so the menu item is
                // shown and the button hidden. Any later offset other than -300 takes the else
                // branch once and swaps them back; offsets while not collapsed do nothing.
                if (scrollRange + verticalOffset == 0) {
                    isOpen = true;
                    bookmarkMenuItem.setVisible(true);
                    fabBookmark.hide();
                } else if (isOpen) {
                    isOpen = false;
                    bookmarkMenuItem.setVisible(false);
                    fabBookmark.show();
                }
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept for toggleBookmark, which updates menu.getItem(0), so the bookmark item must be the
        // first item in menu_detail.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        bookmarkMenuItem = menu.findItem(R.id.action_bookmark);
        // Starts hidden with the button showing, which matches the expanded bar at launch.
        bookmarkMenuItem.setVisible(false);
        fabBookmark.show();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_bookmark) {
            toggleBookmark();
            return true;
        }

        if (id == R.id.action_share) {
            String appName = getString(R.string.app_name);
            // Builds the title, a blank line, an attribution line with a store link made from the
            // package name, a blank line, then the displayed detail text.
            String shareText = titleView.getText().toString() + "\n\n" + "Definition From " + appName + " " + "http://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + detailView.getText().toString();
            ShareCompat.IntentBuilder.from(this).setType("text/plain").setText(shareText).startChooser();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Runs after onCreateOptionsMenu, so bookmarkMenuItem is set; only an existing bookmark
        // changes the icons, here to the filled heart.
        if (database.isBookmarked(bookmarkId)) {
            fabBookmark.setImageResource(R.drawable.ic_favorite);
            bookmarkMenuItem.setIcon(R.drawable.ic_favorite);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public final void toggleBookmark() {
        // Deletes the row when the ID is already bookmarked; otherwise inserts a row with the id,
        // title and detail columns. Either way the button and the first menu item both get the
        // matching icon and a toast confirms.
        if (database.isBookmarked(bookmarkId)) {
            database.deleteBookmark(bookmarkId);
            fabBookmark.setImageResource(R.drawable.ic_favorite_border);
            menu.getItem(0).setIcon(R.drawable.ic_favorite_border);
            Toast.makeText(getApplicationContext(), "Bookmark Deleted", Toast.LENGTH_LONG).show();
        } else {
            SQLiteDatabase writableDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", bookmarkId);
            values.put("title", title);
            values.put("detail", detail);
            writableDatabase.insert("bookmark", null, values);
            fabBookmark.setImageResource(R.drawable.ic_favorite);
            menu.getItem(0).setIcon(R.drawable.ic_favorite);
            Toast.makeText(getApplicationContext(), "Bookmark Added", Toast.LENGTH_LONG).show();
        }
    }

}
