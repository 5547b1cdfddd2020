/*
 * Plain holder for one recommended app: name, icon, link, type and count. Each field has a setter
 * and all but type have a getter. The strings start null and count starts at 0 until set.
 */
package unnamed;

/**
 * A recommended app.
 */
public class AppItem {
    public String name;
    public String icon;
    public String link;
    public String type;
    public int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
