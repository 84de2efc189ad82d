package com.opera.android.bar;

/** The omnibox's listeners. */
public final class OmniBox {
    private OmniBox() {
    }

    /** Hears the omnibox being shown or hidden. */
    public interface OmniBoxObserver {
        void onVisibilityChanged(boolean visible);
    }
}
