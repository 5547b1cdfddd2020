/*
 * Serializable holder for one text status: its text, document and category ids, category name,
 * dates and status, all kept as strings and set one by one through setters.
 */
package unnamed;

import java.io.Serializable;

/**
 * A text status.
 */
public class TextItem implements Serializable {
    /**
     * No value is parsed or checked here; ids and dates keep the form they were given in, and only
     * text and catId have getters.
     */
    public String id;
    public String docId;
    public String text;
    public String catId;
    public String catName;
    public String createdDate;
    public String modifiedDate;
    public String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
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
}
