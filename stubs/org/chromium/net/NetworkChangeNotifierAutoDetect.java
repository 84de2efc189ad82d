package org.chromium.net;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class NetworkChangeNotifierAutoDetect {
}
