package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource reads that work the same on every Android version. */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static final class Colors {
        private Colors() {
        }

        /** The colour resource in the context's theme. */
        public static int getColor(Context context, int resId) {
            return ContextCompat.getColor(context, resId);
        }
    }
}
