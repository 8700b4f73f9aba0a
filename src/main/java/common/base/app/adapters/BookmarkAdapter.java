/*
 * Shows the title column of each cursor row as a one-line list item. Each row opens the detail
 * screen with that row's id, title and detail, which are columns 0, 1 and 2. The owning screen
 * supplies the cursor through the public field.
 */
package common.base.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.introductiontopsychology.activities.DetailActivity;

/**
 * Lists the bookmark rows (id, title, detail, Date) in cursor by title; a tap opens the entry.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Cursor cursor;
    private final Context context;

    public BookmarkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because ViewHolder is abstract; the inflated row is
        // itself the TextView that binding casts to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All rows share one cursor, so it is moved to this row first. The values are copied into
        // the intent now because the cursor will have moved on by the time of the click.
        cursor.moveToPosition(position);
        TextView titleView = (TextView) holder.itemView;
        titleView.setText(cursor.getString(1));
        final Intent intent = new Intent(context, DetailActivity.class)
                .putExtra("ID", cursor.getString(0))
                .putExtra("TITLE", cursor.getString(1))
                .putExtra("DETAIL", cursor.getString(2));
        titleView.setOnClickListener(view -> context.startActivity(intent));
    }

    @Override
    public int getItemCount() {
        // A cursor not yet set counts as an empty list.
        return cursor == null ? 0 : cursor.getCount();
    }
}
