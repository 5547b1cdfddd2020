package unnamed;

/**
 * Calls d(0.4f) on the spring after a 0.5 second delay.
 */
public final class DelayedSpringSettle implements Runnable {

  public final com.facebook.rebound.h spring;

  public DelayedSpringSettle(com.facebook.rebound.h spring) {
    this.spring = spring;
  }

  /**
   * Blocks the running thread for 500 ms. An interrupt only shortens the wait; d is still called.
   */
  @Override public void run() {
    try {
      Thread.sleep(500L);
    } catch (InterruptedException e) {
      // Interruption is ignored.
    }
    // The double value of 0.4f.
    spring.d(0.4000000059604645);
  }
}
