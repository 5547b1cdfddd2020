package unnamed;

/**
 * A half-screen video status.
 */
public class VideoItem extends FullVideoItem {
}
