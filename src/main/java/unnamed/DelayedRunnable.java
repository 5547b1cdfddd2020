/*
 * Holds one target for its whole life and keeps no state of its own between runs, so every run, on
 * whatever thread executes it, makes the same single call on that target.
 */
package unnamed;

/**
 * Runs the target's action with a value of 500.
 */

public class DelayedRunnable implements Runnable {
    //----------------------------------------------------------------------------------------------
    // :: Fields
    //----------------------------------------------------------------------------------------------

    public final DelayTarget target;
    //----------------------------------------------------------------------------------------------
    // :: Initialization
    //----------------------------------------------------------------------------------------------
    public DelayedRunnable(DelayTarget target){
        // A null target is stored as is and only fails, with NullPointerException, once run() is
        // called.
        this.target = target;
    }
    //----------------------------------------------------------------------------------------------
    // :: Runnable Impl
    //----------------------------------------------------------------------------------------------

    @Override
    public void run() {
        // The argument is a fixed literal, so every run passes the same value; a caller needing a
        // different value needs a different Runnable.
        target.trigger(500);
    }
}
