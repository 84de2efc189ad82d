package com.opera.android;

/**
 * Runs the new-user flow; ChangeDispatcher's default kind asks its callback, when there is one,
 * whether back navigation is allowed.
 */
public final class DefaultNuxManager {
    public Callback callback;

    public interface Callback {
        boolean allowsBackNavigation();
    }
}
