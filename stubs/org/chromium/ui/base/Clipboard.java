package org.chromium.ui.base;

import android.net.Uri;

/** Stands in for the browser engine's clipboard: it keeps the delegate that records copied images and the window focus. */
public class Clipboard {
    private static final Clipboard INSTANCE = new Clipboard();
    private a imageFileProvider;
    private boolean windowFocused;

    public static Clipboard getInstance() {
        return INSTANCE;
    }

    /** Records whether the window has focus. */
    public void c(boolean hasFocus) {
        windowFocused = hasFocus;
    }

    /** Sets the delegate that records copied images. */
    public void d(a provider) {
        imageFileProvider = provider;
    }

    /** Records the last copied image. */
    public interface a {
        /** Forgets the last copied image. */
        void a();

        /** The last copied image, or null. */
        a_2 b();

        /** A copied image and when it was copied. */
        class a_2 {
            private final Uri uri;
            private final long timestamp;

            public a_2(Uri uri, long timestamp) {
                this.uri = uri;
                this.timestamp = timestamp;
            }
        }
    }
}
