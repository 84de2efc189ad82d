package org.chromium.components.gcm_driver;

/** Stands in for the browser engine's push message driver; the stand-in has no web push subscribers to deliver to. */
public class GCMDriver {
    public static void a(Object message) {
    }
}
