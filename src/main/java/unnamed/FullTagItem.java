/*
 * One tag of a video, filled field by field from a tag_arr item by FullVideoItem.parse; type and
 * typeText have setters but no getters here.
 */
package unnamed;

import java.io.Serializable;

/**
 * A tag of a full-screen video.
 */
public class FullTagItem implements Serializable {
    public String id;
    public String name;
    public String type;
    public String typeText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
