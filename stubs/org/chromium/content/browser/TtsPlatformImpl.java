package org.chromium.content.browser;

/** Stands in for the browser engine's text-to-speech platform; the stand-in speaks nothing. */
public class TtsPlatformImpl {
    /** The native side's handle, 0 while there is none. */
    public long a;

    /** A text-to-speech engine. */
    public static class b {
    }
}
