package com.opera.android;

/**
 * Only groups the nested interfaces and declares no methods of its own.
 */
public interface ActionSource {

    interface Action { void run(); }

    /**
     * Supplies an {@link ActionSource}.
     */
    interface SourceProvider { ActionSource getSource(); }
}
