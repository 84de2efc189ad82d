/*
 * Wraps an int state in fixed instances VALUE_0 to VALUE_5, read through getValue. LOADED is a
 * separate instance holding 2, the same value as VALUE_2 but a different object, and equals is not
 * overridden.
 */
package unnamed;

public final class LoadState implements Valued {
    public static final LoadState VALUE_0 = new LoadState(0);
    public static final LoadState VALUE_1 = new LoadState(1);
    public static final LoadState VALUE_2 = new LoadState(2);
    public static final LoadState VALUE_3 = new LoadState(3);
    public static final LoadState VALUE_4 = new LoadState(4);
    public static final LoadState VALUE_5 = new LoadState(5);
    public final int value;

    public LoadState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** A load that has finished (handed to BrowserEventSink.onYLoad once a load is done). */
    public static final LoadState LOADED = new LoadState(2);
}
