package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AppContextHolder {

	// Fields
    public final CopyOnWriteArraySet listeners;
    /**
     * volatile makes a context set on one thread visible to readers on other threads without
     * locking.
     */
    public volatile Context appContext;

    public AppContextHolder() {
        super();
        // The copy-on-write set lets listeners be iterated while others are added or removed.
        listeners = new CopyOnWriteArraySet();
    }
}
