package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The AppMeasurement component that reports consent changes of the measurement service. */
public final class ConsentReporter {
    /** The measurement this reporter belongs to. */
    public Object owner;
    /** The app instance id last read (TaskRunnable5). */
    public final AtomicReference<String> currentId = new AtomicReference<>();
    /** The consent settings reported last, their source and when they were set. */
    public ConsentSettings settings = ConsentSettings.DEFAULT;
    public int source = 100;
    public long time;
    /** Clears the store's pending reset at startup when consent is there (TaskRunnable5). */
    public ConsentHelper helper;
    /** Whether analytics collection has been reported enabled. */
    public boolean collectionEnabled;

    /** Consent settings from a source (a lower number is the stronger source), set at the given time. */
    public final void set(ConsentSettings settings, int source, long time) {
        this.settings = settings;
        this.source = source;
        this.time = time;
    }

    /** The consent settings now in force. */
    public final void setConsent(ConsentSettings settings) {
        this.settings = settings;
    }

    public final void onCollectionEnabled() {
        this.collectionEnabled = true;
    }
}
