package org.chromium.content.browser;

import android.content.ComponentName;

/**
 * Stands in for the browser engine's speech recognition. The stand-in recognises no speech, so it
 * finds no recognition service.
 */
public class SpeechRecognitionImpl {
    /** The recognition service in use. */
    public static ComponentName f;

    /** The recognition service of a package of at least the given version; the stand-in has none. */
    public static ComponentName a(int minVersion, String packageName) {
        return null;
    }
}
