package org.chromium.mojo.system.impl;

/** Stands in for the browser engine's watcher of a message pipe handle: it keeps the handle and callback it watches. */
public class WatcherImpl {
    /** The native watcher, 0 once released. */
    public long a = 1;
    /** The callback. */
    public Object b;
    private Object handle;

    /** Starts watching a handle for signals. */
    public void a(Object handle, Object signals, Object callback) {
        this.handle = handle;
        this.b = callback;
    }
}
