/*
 * Animator listener that runs a callback when an animation ends and then detaches itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {

  public final AnimationCallback callback;

  public AnimationEndListener(AnimationCallback callback) {
    this.callback = callback;
  }

  @Override public void onAnimationEnd(Animator animator) {
    callback.onAnimationFinished();
    // Detaching after the callback keeps a reused animator from firing it again on later runs.
    animator.removeListener(this);
  }
}
