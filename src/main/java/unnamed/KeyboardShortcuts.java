package unnamed;

import android.view.KeyEvent;

/**
 * A screen's keyboard shortcuts: each a key with its modifiers (2: Ctrl, 4: Shift, both: 6) and
 * the action it runs.
 */
public final class KeyboardShortcuts {
    public static final int MODIFIER_CTRL = 2;
    public static final int MODIFIER_SHIFT = 4;

    /** One shortcut: its id, modifiers, key code and action. */
    public static final class Shortcut {
        public final int id;
        public final int modifiers;
        public final int keyCode;
        public final Runnable action;

        public Shortcut(int id, int modifiers, int keyCode, Runnable action) {
            this.id = id;
            this.modifiers = modifiers;
            this.keyCode = keyCode;
            this.action = action;
        }

        public boolean matches(KeyEvent event) {
            int pressed = (event.isCtrlPressed() ? MODIFIER_CTRL : 0) | (event.isShiftPressed() ? MODIFIER_SHIFT : 0);
            return event.getKeyCode() == keyCode && pressed == modifiers;
        }

        /** The key as shown to the user, as "Ctrl+Shift+N". */
        public String label() {
            StringBuilder sb = new StringBuilder();
            if ((modifiers & MODIFIER_CTRL) != 0) {
                sb.append("Ctrl+");
            }
            if ((modifiers & MODIFIER_SHIFT) != 0) {
                sb.append("Shift+");
            }
            return sb.append(KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", "")).toString();
        }
    }

    public final Shortcut[] shortcuts;

    public KeyboardShortcuts(Shortcut[] shortcuts) {
        this.shortcuts = shortcuts;
    }

    /** The action of the shortcut the key event presses, null when none does. */
    public Runnable findAction(KeyEvent event) {
        for (Shortcut s : shortcuts) {
            if (s.matches(event)) {
                return s.action;
            }
        }
        return null;
    }

    /** The label of the shortcut on the given key, null when no shortcut uses it. */
    public String getLabel(int keyCode) {
        for (Shortcut s : shortcuts) {
            if (s.keyCode == keyCode) {
                return s.label();
            }
        }
        return null;
    }
}
