package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;

import java.util.WeakHashMap;

/**
 * View helpers: lookups by id, elevation, backgrounds, attachment and the check that a widget
 * sits in an AppCompat theme.
 */
public final class ViewHelper {

    /** Per-view property animators; the helpers below keep none yet. */
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewPropertyMap = new WeakHashMap();
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap animatorMap = viewPropertyMap;

    public static final ViewImpl impl = new ViewImpl();

    private ViewHelper() {
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T requireViewById(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    /** Logs when view, an AppCompat widget, is used outside an AppCompat theme. */
    @SuppressLint("RestrictedApi")
    public static void verifyTheme(Context context, View view) {
        ThemeUtils.checkAppCompatTheme(view, context);
    }

    public static void initialize(Context context, View view) {
        verifyTheme(context, view);
    }

    public static final class ViewImpl {
        public final float getElevation(View view) {
            return view.getElevation();
        }

        public final void setElevation(View view, float elevation) {
            view.setElevation(elevation);
        }

        public final void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }

    public static final class Impl {
        public static void setElevation(View view, float elevation) {
            view.setElevation(elevation);
        }
    }

    public static final class Attachment {
        public static boolean isAttached(View view) {
            return view.isAttachedToWindow();
        }
    }
}
