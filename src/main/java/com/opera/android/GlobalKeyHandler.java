package com.opera.android;

import android.view.KeyEvent;

import java.util.ArrayList;

/**
 * Keyboard shortcuts for the whole app. Windows pass their key events here first, tagged with
 * where they come from; the registered listeners say which shortcut, if any, a key runs.
 */
public final class GlobalKeyHandler {
    private static GlobalKeyHandler sInstance;

    /** The most recently added listener is asked first. */
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public static GlobalKeyHandler get() {
        if (sInstance == null) sInstance = new GlobalKeyHandler();
        return sInstance;
    }

    /**
     * Runs the shortcut the first listener offers for the key and reports the key as consumed.
     * Only key presses run shortcuts; the release of a key that ran one is consumed as well.
     */
    public final boolean dispatch(int source, KeyEvent event) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Runnable action = listeners.get(i).getShortcutAction(source, event);
            if (action != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    action.run();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The label of the shortcut for an action, such as "Ctrl+T", or null when no listener has
     * one.
     */
    public final String getShortcutText(int shortcutId) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            String label = listeners.get(i).getShortcutLabel(shortcutId);
            if (label != null) return label;
        }
        return null;
    }

    public interface Listener {
        String getShortcutLabel(int shortcutId);

        /** The action the key runs for this source, or null. */
        Runnable getShortcutAction(int source, KeyEvent event);
    }
}
