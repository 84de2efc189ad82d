package com.opera.android.utilities;

import unnamed.WorkerPool;

/** The app's background worker pools. */
public final class Workers {
    /** The pool background work goes to by default. */
    public static final WorkerPool DEFAULT = new WorkerPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private Workers() {
    }
}
