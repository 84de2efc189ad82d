package com.opera.android.shakewin;

import unnamed.NonNullLiveData;

/**
 * Represents the state of the Shake'n'Win feature: ready to use, disabled, unavailable.
 */
public interface ShakeWinStatus {

    /**
     * The current state of the Shake'n'Win feature.
     */
    enum State {

        /**
         * The initial state when the feature has not been initialized yet.
         */
        LOADING,

        /**
         * The feature is not available.
         */
        UNAVAILABLE,

        /**
         * The feature can be enabled, but it's disabled.
         */
        DISABLED,

        /**
         * The feature is enabled.
         */
        ENABLED,
    }

    /**
     * @param state The {@link State} to check.
     * @return {@code true} if the {@link State} is either {@link State#DISABLED} or
     * {@link State#ENABLED}, or {@code false} otherwise.
     */
    static boolean isSettled(State state) {
        // LOADING and UNAVAILABLE are not settled: the user setting is either not known yet or
        // cannot apply.
        return state == State.DISABLED || state == State.ENABLED;
    }

    /**
     * @param state The {@link State} to check.
     * @return {@code true} if the {@link State} represents the enabled Shake'n'Win feature.
     */
    static boolean isEnabled(State state) {
        // DISABLED is settled but not enabled. Server work elsewhere is gated on this check.
        return state == State.ENABLED;
    }

    /**
     * @return The current enum state of the Shake'n'Win feature.
     */
    NonNullLiveData<State> getState();
}
