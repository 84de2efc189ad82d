package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookups on the library's ContextCompat. */
public final class ContextResources {
    /** Guards the lookups that keep state between calls. */
    public static final Object sLock = new Object();

    private ContextResources() {
    }

    public static final class Api23 {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
