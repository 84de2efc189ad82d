package com.opera.android.utilities;

/**
 * A loader that hands its outcome to a callback as a Result (SwitchCallback compute, default kind,
 * forwards a Result to the callback it holds). Only the Result type is used.
 */
public final class AsyncLoader {

    private AsyncLoader() {
    }

    /** The outcome of one load, as delivered to the loader's callback. */
    public static final class Result {
    }
}
