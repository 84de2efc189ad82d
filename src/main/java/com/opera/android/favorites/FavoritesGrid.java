package com.opera.android.favorites;

/**
 * The favorites grid. Its sections tell a Listener of their changes; the only code naming it
 * (CallbackAdapter7) implements the listener, and no caller names a listener method yet.
 */
public final class FavoritesGrid {
    public static final class Section {
        public interface Listener {
        }
    }
}
