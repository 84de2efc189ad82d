package unnamed;

import android.os.Bundle;

/** Puts the current screen's name, class and id into an event's parameters. */
public final class ScreenInfoUtils {
    private ScreenInfoUtils() {
    }

    /**
     * Writes the screen into params ("_sn" name, "_sc" class, "_si" id); overwrite replaces what
     * params already hold, and with no screen removes it.
     */
    public static void putScreenInfo(Screen screen, Bundle params, boolean overwrite) {
        if (params == null) {
            return;
        }
        if (screen != null && (overwrite || !params.containsKey("_sc"))) {
            if (screen.name != null) {
                params.putString("_sn", screen.name);
            } else {
                params.remove("_sn");
            }
            if (screen.screenClass != null) {
                params.putString("_sc", screen.screenClass);
            } else {
                params.remove("_sc");
            }
            params.putLong("_si", screen.id);
        } else if (screen == null && overwrite) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }

    /** A screen the user saw. */
    public static final class Screen {
        public final String name;
        public final String screenClass;
        public final long id;

        public Screen(String name, String screenClass, long id) {
            this.name = name;
            this.screenClass = screenClass;
            this.id = id;
        }
    }
}
