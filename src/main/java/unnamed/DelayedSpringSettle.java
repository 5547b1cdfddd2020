package unnamed;

/**
 * Sets the spring's end value to 0.4f after a 0.5 second delay.
 */
public final class DelayedSpringSettle implements Runnable {

  public final com.facebook.rebound.Spring spring;

  public DelayedSpringSettle(com.facebook.rebound.Spring spring) {
    this.spring = spring;
  }

  /**
   * Blocks the running thread for 500 ms. An interrupt only shortens the wait; the end value is
   * still set.
   */
  @Override public void run() {
    try {
      Thread.sleep(500L);
    } catch (InterruptedException e) {
      // Interruption is ignored.
    }
    spring.setEndValue(0.4f);
  }
}
