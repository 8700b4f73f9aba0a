package common.base.app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookmark table: id, title, detail (raw HTML) and Date, the time the row was inserted.
 */
public class BookmarkDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase db;

    public BookmarkDatabase(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Milliseconds, so that bookmarks added within one second still sort newest first.
        db.execSQL("CREATE TABLE bookmark (id TEXT, title TEXT, detail TEXT,"
                + " Date TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%f', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        db = getWritableDatabase();
    }

    public boolean isBookmarked(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM bookmark WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst();
        }
    }

    public void deleteBookmark(String id) {
        getWritableDatabase().delete("bookmark", "id = ?", new String[]{id});
    }
}
