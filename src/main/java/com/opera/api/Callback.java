package com.opera.api;

/**
 * Receiver for a single result of type A.
 */
public interface Callback<A> {
    /** Ignores the result. */
    Callback DEFAULT_INSTANCE = result -> { };

    void onResult2(A result);

    /** Delivers the result; the same as onResult2. */
    default void onResult(A result) {
        onResult2(result);
    }
}
