/*
 * Runnable for a timed log-file roll over: it logs the attempt and asks the rolling policy to roll
 * over only when the policy says it is no longer in the current period.
 */
package unnamed;

import android.content.Context;

/**
 * Runnable that performs a time based file roll over.
 */
public class FileRollOverTask implements Runnable {

    public final Context context;
    public final RollingPolicy rollingPolicy;

    public FileRollOverTask(Context context, RollingPolicy policy) {
        this.context = context;
        this.rollingPolicy = policy;
    }

    @Override
    public void run() {
        try {
            InternalLogger.info(context,
                    "Performing time based file roll over.");
            if (!rollingPolicy.isCurrentPeriod()) {
                rollingPolicy.rollOver();
            }
        } catch (Exception e) {
            InternalLogger.error(context, "Failed to roll over file", e);
        }
    }
}
