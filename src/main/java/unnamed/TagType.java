/*
 * Plain holder for one tag type as read from the API: its string fields are set one at a time
 * through setters, and its tags sit in a list. Only the name and the tag list have getters; the
 * other values are read as public fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A kind of image tags, with its tags.
 */
public class TagType {
    public String id;
    public String name;
    public String typeText;
    public String designType;
    public String createdDate;
    public String modifiedDate;
    public String status;
    /**
     * Starts empty, so getTags returns a list even if setTags is never called; setTags stores the
     * given list itself.
     */
    public ArrayList<Tag> tags = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }
}
