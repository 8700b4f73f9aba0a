/*
 * Lists the entry titles from a string-array resource. A tap opens the detail screen with that
 * row's position, title and detail as string extras. The options menu leads to the bookmarks and
 * settings screens.
 */
package com.telralin.introductiontopsychology.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.telralin.introductiontopsychology.R;
import com.telralin.introductiontopsychology.preference.SettingsActivity;

/**
 * Lists the definitions; a tap opens one in DetailActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] titles = getResources().getStringArray(R.array.titles);
        // Titles and details are parallel arrays, and row n takes titles[n] and details[n]. Both
        // must keep the same order and length, or a tap can read past the end of details.
        final String[] details = getResources().getStringArray(R.array.details);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The position becomes the ID, so tapping the second row sends "1". Bookmarks are matched
        // by this ID, so reordering the arrays would tie saved bookmarks to other entries.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, DetailActivity.class)
                .putExtra("ID", String.valueOf(position))
                .putExtra("TITLE", titles[position])
                .putExtra("DETAIL", details[position])));
        setContentView(listView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bookmarks || id == R.id.action_settings) {
            // One branch serves both items and picks the target screen from the id.
            startActivity(new Intent(this, id == R.id.action_bookmarks ? BookmarkActivity.class : SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
