/*
 * Runs as a named task that, when the owner's push observer returns true from onRequest for this
 * call id and parameters, resets that stream with a cancel reason and drops the id from the
 * owner's pending push requests.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A Cancel Task
 */

public class CancelTask extends NamedRunnable {
    public final RequestQueue owner;
    public final int callId;
    public final List parameters;

    public CancelTask(RequestQueue owner, String name, Object[] args, int callId, List parameters) {
        super(name,args);
        this.owner = owner;
        this.callId = callId;
        this.parameters = parameters;
    }

    @Override public void execute() {
        if (owner.pushObserver.onRequest(callId, parameters)) {
            try {
                // The reset is written before the removal, so if rstStream throws IOException the
                // exception is swallowed and the id stays in currentPushRequests.
                owner.writer.rstStream(callId, CancelReason.CANCEL);
                synchronized(owner){
                    // Locks the owner so this removal is serialized with any other code that
                    // synchronizes on the same RequestQueue.
                    owner.currentPushRequests.remove(callId);
                }
            } catch (IOException ignored) {
            }
        }
    }
}
