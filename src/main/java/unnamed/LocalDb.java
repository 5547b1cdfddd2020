package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: cached API responses.
 */
public class LocalDb extends SQLiteOpenHelper {

    public LocalDb(Context context) {
        super(context, "punjabi_video_status.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE responses (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CachedResponse> getResponses() {
        List<CachedResponse> list = new ArrayList<>();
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
        getWritableDatabase().update("responses", values, "id = ?", new String[] {String.valueOf(id)});
    }
}
