package org.chromium.base;

/** Stands in for the browser engine's one-method result callback. */
public interface Callback<T> {
    void onResult(T result);
}
