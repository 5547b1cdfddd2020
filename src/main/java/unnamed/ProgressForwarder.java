/*
 * Forwards upload or download progress to a ProgressTask. It records a whole percentage on the
 * task, then passes the raw counts on to the task's listener.
 */
package unnamed;

public class ProgressForwarder implements ProgressListener {

    public final ProgressTask owner;

    public ProgressForwarder(ProgressTask task) {
        this.owner = task;
    }

    @Override
    public void onProgress(long current, long total) {
        // Uses long arithmetic before the cast, so large byte counts do not overflow. Example: 50
        // of 200 gives 5000/200 = 25. A total of 0 throws ArithmeticException.
        ProgressTask.setProgress(this.owner, (int) ((100 * current) / total));
        // The percentage is stored even after cancellation, but the listener is only called while
        // the task is not cancelled.
        if (ProgressTask.listener(this.owner) != null && !ProgressTask.isCancelled(this.owner)) {
            ProgressTask.listener(this.owner).onProgress(current, total);
        }
    }

}
