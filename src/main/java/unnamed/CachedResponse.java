/*
 * Immutable cache row: an int id, a date string and the stored JSON text, set once in the
 * constructor and read through getters.
 */
package unnamed;

/**
 * A row of LocalDb's response cache.
 */
public class CachedResponse {
    public final int id;
    public final String date;
    public final String json;

    public CachedResponse(int id, String date, String json) {
        this.id = id;
        this.date = date;
        this.json = json;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getJson() {
        return json;
    }
}
