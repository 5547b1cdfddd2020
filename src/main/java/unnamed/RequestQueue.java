package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The pushed streams of an HTTP/2 connection in progress.
 */
public class RequestQueue {

    public interface PushObserver {
        /**
         * Whether the pushed request on streamId is to be cancelled.
         */
        boolean onRequest(int streamId, java.util.List requestHeaders);
    }

    public final PushObserver pushObserver;
    public final StreamWriter writer;
    public final Set<Integer> currentPushRequests = new HashSet<>();

    public RequestQueue(PushObserver pushObserver, StreamWriter writer) {
        this.pushObserver = pushObserver;
        this.writer = writer;
    }
}
