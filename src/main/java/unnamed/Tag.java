/*
 * A tag parsed from server data, with every field kept as a string. All six fields have setters,
 * but only image has a getter here.
 */
package unnamed;

/**
 * An image tag of a TagType.
 */
public class Tag extends FullTagItem {
    public String tag;
    public String image;
    public String order;
    public String createdDate;
    public String modifiedDate;
    public String status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder(String order) {
        this.order = order;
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
