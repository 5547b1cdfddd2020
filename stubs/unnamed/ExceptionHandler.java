// Stand-in for the video player library's error listener type.
package unnamed;

public interface ExceptionHandler {
    boolean onPlayError(Exception e);
}
