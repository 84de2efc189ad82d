package com.opera.api;

import unnamed.Marker;

/**
 * Receiver for a single result of type A.
 */
public interface Callback<A> {
    Marker DEFAULT_INSTANCE = new Marker(5);

    void onResult2(A result);

    /** Delivers the result; the same as onResult2. */
    default void onResult(A result) {
        onResult2(result);
    }
}
