package unnamed;

/**
 * When a log file is rolled over to a new one.
 */
public interface RollingPolicy {
    boolean isCurrentPeriod();

    void rollOver() throws Exception;
}
