package unnamed;

/**
 * An HTTP/2 connection's handling of the streams the peer opens.
 */
public final class StreamConnection {

    public abstract static class StreamListener {
        public abstract void onRefuse(StreamWriter writer);
    }
}
