/*
 * SQLite helper for a version-1 database with two tables. responses holds dated JSON text rows in
 * insertion order. history holds one row per video id, with the time watched and the VideoItem
 * stored as Java-serialized bytes. Each method opens the database through getReadableDatabase or
 * getWritableDatabase on every call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: cached API responses and the half videos watched.
 */
public class LocalDb extends SQLiteOpenHelper {

    public LocalDb(Context context) {
        super(context, "punjabi_video_status.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE responses (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, json TEXT)");
        db.execSQL("CREATE TABLE history (video_id TEXT PRIMARY KEY, watched INTEGER, video BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CachedResponse> getResponses() {
        List<CachedResponse> list = new ArrayList<>();
        // AUTOINCREMENT ids make this insertion order; try-with-resources closes the cursor even
        // if a row fails.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, date, json FROM responses ORDER BY id", null)) {
            while (c.moveToNext()) {
                list.add(new CachedResponse(c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public void insertResponse(String date, String json) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("json", json);
        getWritableDatabase().insert("responses", null, values);
    }

    public void updateResponse(int id, String date, String json) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("json", json);
        // The id is bound as a "?" argument; if no row has it, nothing is changed and no error is
        // raised.
        getWritableDatabase().update("responses", values, "id = ?", new String[] {String.valueOf(id)});
    }

    /**
     * Records a watched video; watching it again moves it to the top.
     */
    public void addHistory(VideoItem video) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // VideoItem must be Serializable; a NotSerializableException is an IOException and
        // surfaces as IllegalStateException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(video);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues values = new ContentValues();
        values.put("video_id", video.getId());
        // Milliseconds since the epoch; getHistory sorts on this column.
        values.put("watched", System.currentTimeMillis());
        values.put("video", bytes.toByteArray());
        // CONFLICT_REPLACE swaps out any row with the same video_id, keeping one row per video
        // with its latest time.
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<VideoItem> getHistory() {
        List<VideoItem> list = new ArrayList<>();
        // Newest first, by the watched time.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT video FROM history ORDER BY watched DESC", null)) {
            while (c.moveToNext()) {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)))) {
                    // A blob that cannot be deserialized throws IllegalStateException, so
                    // getHistory returns no list at all, not a partial one.
                    list.add((VideoItem) in.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }
}
