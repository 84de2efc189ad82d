package com.opera.android;

/**
 * Only groups the nested interfaces and declares no methods of its own.
 */
public interface ActionSource {

    interface Action { void run(); }

    /** What an action is run with (DeferredCall kind 0 hands it to a ViewModelAction). */
    interface ActionData {}

    /**
     * Supplies an {@link ActionSource}.
     */
    interface SourceProvider { ActionSource getSource(); }
}
