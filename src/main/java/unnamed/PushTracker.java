package unnamed;

import java.util.function.IntSupplier;

/**
 * Tracks pushed content for a timed push listener: versionSupplier gives the newest news feed
 * state version the app supports (DispatchTask2 kind 1 compares the loaded state's with it).
 */
public class PushTracker {
    public final IntSupplier versionSupplier;

    public PushTracker(IntSupplier versionSupplier) {
        this.versionSupplier = versionSupplier;
    }
}
