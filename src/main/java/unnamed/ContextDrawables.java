package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Context resource lookups, on the library's ContextCompat. */
public class ContextDrawables extends ContextCompat {
    /** Guards the lookups that keep state between calls; the same lock under each name. */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static final Object sharedState = lock;

    public static final Impl impl = new Impl();
    public static final Impl compat = impl;
    public static final Impl IMPL = impl;
    public static final Impl COLOR_RESOLVER = impl;

    protected ContextDrawables() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The lookups that differ by platform version. */
    public static final class Impl {
        public int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public <T> T getSystemService(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }

        /** A context whose storage is readable before the user unlocks (where the platform has one). */
        public Context wrap(Context context) {
            Context deviceProtected = ContextCompat.createDeviceProtectedStorageContext(context);
            return deviceProtected != null ? deviceProtected : context;
        }
    }

    public static final class Colors {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorLoader {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorLookup {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorHelper {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorAccess {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
