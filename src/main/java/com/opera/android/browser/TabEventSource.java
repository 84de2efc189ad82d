package com.opera.android.browser;

/**
 * A source of the tabs' events: features that follow the tabs (the translate hint until it has
 * been shown) hold it and keep their Listener while they follow.
 */
public interface TabEventSource {

    /** Told about the tabs' events while registered. */
    interface Listener {
    }

    /** Stops telling listener about the tabs' events. */
    void removeListener(Listener listener);
}
