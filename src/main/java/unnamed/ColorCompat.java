package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookups on the library's ContextCompat. */
public final class ColorCompat {
    /** Guards the lookups that keep state between calls. */
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;

    private ColorCompat() {
    }

    public static final class Impl {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Api23 {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
