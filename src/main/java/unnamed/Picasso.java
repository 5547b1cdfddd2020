package unnamed;

public final class Picasso {

    /**
     * Where a loaded image came from.
     */
    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }
}
