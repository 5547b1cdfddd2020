package unnamed;

/**
 * A tag of a half-screen video.
 */
public class TagItem extends FullTagItem {
}
