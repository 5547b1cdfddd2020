// Stand-in for the push service's message type: n() is its data.
package unnamed;

import java.util.Map;

public class kba {
    private final Map<String, String> data;

    public kba(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> n() {
        return data;
    }
}
