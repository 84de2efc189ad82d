package com.opera.android.theme;

/** The app's theme, as the parts that follow it see it. */
public final class ThemeManager {
    private ThemeManager() {
    }

    /**
     * Follows the theme. Its calls are told by nothing (MiscCallbacks, which implements it, has no
     * maker), so it names none.
     */
    public interface Listener {
    }
}
