package com.opera.android.bar;

/** The omnibar, as far as what follows its visibility needs it. */
public interface OmniBarVisibility {
    /** Whether the omnibox is being edited. */
    boolean isShowing();

    /** Whether the bar is fully shown. */
    boolean isMinimized();

    /** Hears the omnibar being shown or hidden, and its bar moving. */
    interface Listener {
        default void onVisibilityChanged() {
        }

        default void onTranslationChanged() {
        }
    }
}
