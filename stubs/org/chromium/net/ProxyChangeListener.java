package org.chromium.net;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ProxyChangeListener {
    public static class ProxyReceiver {
    }
    public static class a {
    }
}
