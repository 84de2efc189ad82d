package unnamed;

import android.net.Uri;

/** Loads content for a URI through its tasks. */
public final class ContentLoader {
    private ContentLoader() {
    }

    /**
     * One load of the loader: pending while it waits to run (DeferredAction4 kind 4 clears it and
     * then loads the URI handed to it).
     */
    public abstract static class Task {
        public boolean pending;

        public abstract void load(Uri uri);
    }

    /** Told by a load (DispatchAdapter2 implements it; no caller calls through it yet). */
    public interface Callback {
    }
}
