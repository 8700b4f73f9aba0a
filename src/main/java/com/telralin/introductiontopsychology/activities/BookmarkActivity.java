/*
 * Shows the saved bookmarks in a vertical list backed by a database cursor, with an empty-state
 * message and a banner ad area. onCreate builds the views, database and adapter, and both onCreate
 * and onResume reload the cursor and then re-check the empty message, so changes made on other
 * screens appear on return. refreshBookmarks has to run before updateEmptyView, because the empty
 * check reads the adapter's count only after the new cursor has been set.
 */
package com.telralin.introductiontopsychology.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import common.base.app.callbacks.BookmarkAdRunnable;
import common.base.app.adapters.BookmarkAdapter;
import common.base.app.data.BookmarkDatabase;
import common.base.app.helpers.AdHelper;

import com.telralin.introductiontopsychology.R;

import java.util.Objects;

public class BookmarkActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public BookmarkAdapter adapter;
    public BookmarkDatabase database;

    @Override
    public void onBackPressed() {
        // Delegating to the dispatcher lets any registered back callbacks run first, falling back
        // to the default finish when none is enabled.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the activity theme provides no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerviewBookmark);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        database = new BookmarkDatabase(this);
        adapter = new BookmarkAdapter(this);
        emptyView = findViewById(R.id.bookmarkEmptyTV);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // post queues the ad runnable on the container's message queue, so it runs after onCreate
        // returns and the view is attached.
        adContainerView.post(new BookmarkAdRunnable(this, adContainerView));
        AdHelper.init(this);
        AdHelper.load(this);
        refreshBookmarks();
        updateEmptyView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first launch queries the table twice; later
        // returns pick up bookmarks added or removed elsewhere.
        refreshBookmarks();

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.post(new BookmarkAdRunnable(this, adContainerView));
        AdHelper.init(this);
        AdHelper.load(this);
        updateEmptyView();
    }

    // Loads all bookmarks, newest first, into the adapter
    public final void refreshBookmarks() {
        // If opening or querying throws, cursor stays null and the adapter is handed null.
        Cursor cursor = null;
        try {
            database.openDatabase();
            cursor = database.db.rawQuery("SELECT * FROM bookmark ORDER BY Date DESC", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The previous cursor is closed before the swap so that at most one open cursor is held by
        // the adapter.
        if (adapter.cursor != null) {
            adapter.cursor.close();
        }
        adapter.cursor = cursor;
        // Setting the adapter again makes the list rebind every row from the new cursor.
        recyclerView.setAdapter(adapter);
    }

    public final void updateEmptyView() {
        // The empty message is shown only when getItemCount() is 0. INVISIBLE, unlike GONE, keeps its
        // layout space.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
