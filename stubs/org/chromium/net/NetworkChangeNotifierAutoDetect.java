package org.chromium.net;

/** Stands in for the browser engine's automatic network change detection. */
public class NetworkChangeNotifierAutoDetect {
    /** Whether detection is registered. */
    public boolean j;
}
