package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers over androidx's ViewCompat: lookups by id, insets, attachment, redraws, key
 * events and accessibility flags.
 */
public final class ViewCompat {

    /** Per-view property animators; the helpers below keep none yet. */
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewProperties = new WeakHashMap();
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap propertyInfos = viewProperties;
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap a_4 = viewProperties;

    public static final Impl impl = new Impl();
    public static final Compat compat = new Compat();

    private ViewCompat() {
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T requireViewById(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static void addOnUnhandledKeyEventListener(View view, OnUnhandledKeyEventListenerCompat listener) {
        androidx.core.view.ViewCompat.addOnUnhandledKeyEventListener(view, listener);
    }

    public static void removeOnUnhandledKeyEventListener(View view, OnUnhandledKeyEventListenerCompat listener) {
        androidx.core.view.ViewCompat.removeOnUnhandledKeyEventListener(view, listener);
    }

    /** Gets key events that no view in the window handled. */
    public interface OnUnhandledKeyEventListenerCompat extends androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat {
        @Override
        boolean onUnhandledKeyEvent(View view, KeyEvent event);
    }

    public static final class Impl {
        /** Routes the window insets view receives through listener. */
        public final void setDelegate(View view, InsetsListener listener) {
            if (listener == null) {
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null);
                return;
            }
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view,
                    (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsWrapper(insets)).insets);
        }
    }

    public static final class Compat {
        /** The view has been laid out since it was last attached. */
        public final boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }

    public static final class Api16Impl {
        public static void postInvalidateOnAnimation(View view) {
            view.postInvalidateOnAnimation();
        }
    }

    public static final class Api19Impl {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static final class Api20Impl {
        public static void requestApplyInsets(View view) {
            view.requestApplyInsets();
        }
    }

    public static final class Api23Impl {
        /** The insets of the window view is attached to, or null when it is not attached. */
        public static WindowInsetsCompat getRootWindowInsets(View view) {
            return WindowInsetsCompat.ofRoot(view);
        }
    }

    public static final class c {
        public static boolean a(View view) {
            return view.hasOnClickListeners();
        }
    }

    public static final class d {
        /** Sets the view's importance for accessibility (View.IMPORTANT_FOR_ACCESSIBILITY_*). */
        public static void s(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }
}
