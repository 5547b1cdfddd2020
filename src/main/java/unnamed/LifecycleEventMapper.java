/*
 * Table from each Lifecycle.Event ordinal to a fixed case number, 1 for ON_CREATE through 7 for
 * ON_ANY, read as EVENT_CASES[event.ordinal()].
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each lifecycle event to its case number in a switch.
 */
public class LifecycleEventMapper {
    /**
     * Sized to the enum so every ordinal is a valid index; slots not set below stay 0.
     */
    public static final int[] EVENT_CASES = new int[Lifecycle.Event.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            EVENT_CASES[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EVENT_CASES[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
