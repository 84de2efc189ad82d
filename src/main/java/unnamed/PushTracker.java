package unnamed;

import java.util.function.IntSupplier;

/**
 * Tracks pushed content for a timed push listener: versionSupplier gives the newest news feed
 * state version the app supports (DispatchTask2 kind 1 compares the loaded state's with it).
 */
public class PushTracker {
    /** The tracker in use, if any (PushTrackCallback uploads through it, else drops the unsent events). */
    public static PushTracker instance;
    public final IntSupplier versionSupplier;
    /** Gives the Uploader that sends tracked push events. */
    public java.util.function.Supplier<?> uploader;

    public PushTracker(IntSupplier versionSupplier) {
        this.versionSupplier = versionSupplier;
    }

    /** Sends one tracked push event: when it happened and its name. */
    public interface Uploader {
        void track(long timestamp, String eventName);
    }
}
