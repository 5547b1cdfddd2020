/*
 * One-method hook, onAnimationFinished, called when an animation ends.
 */
package unnamed;

public interface AnimationCallback {
    void onAnimationFinished();
}
