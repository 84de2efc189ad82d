package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.PointerIcon;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import java.util.WeakHashMap;

/**
 * View helpers over androidx's ViewCompat: tints, tooltips, pointer icons, transition names,
 * layout state, accessibility delegates and unhandled key events.
 */
public final class ViewSupport {

    /** Per-view property animators; the helpers below keep none yet. */
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap propertyInfos = new WeakHashMap();
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewPropertyInfos = propertyInfos;
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewAnimators = propertyInfos;

    public static final TransitionNames transitionNames = new TransitionNames();
    public static final LayoutInfo layoutInfo = new LayoutInfo();

    private ViewSupport() {
    }

    public static <T extends View> T requireViewById(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    /** Sets whether view's content is important for autofill (View.IMPORTANT_FOR_AUTOFILL_*). */
    public static void setMode(View view, int mode) {
        androidx.core.view.ViewCompat.setImportantForAutofill(view, mode);
    }

    public static void addKeyEventListener(View view, UnhandledKeyListener listener) {
        androidx.core.view.ViewCompat.addOnUnhandledKeyEventListener(view, listener);
    }

    /** Gets key events that no view in the window handled. */
    public interface UnhandledKeyListener extends androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat {
        @Override
        boolean onUnhandledKeyEvent(View view, KeyEvent event);
    }

    public static final class TransitionNames {
        public final String getTransitionName(View view) {
            return view.getTransitionName();
        }

        public final void setTransitionName(View view, String name) {
            view.setTransitionName(name);
        }
    }

    public static final class LayoutInfo {
        public final boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }

    public static final class Tinting {
        public static void setBackgroundTintList(View view, ColorStateList tint) {
            androidx.core.view.ViewCompat.setBackgroundTintList(view, tint);
        }

        public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
            androidx.core.view.ViewCompat.setBackgroundTintMode(view, mode);
        }
    }

    public static final class Tooltips {
        public static void setTooltipText(View view, CharSequence text) {
            view.setTooltipText(text);
        }
    }

    public static final class PointerIconImpl {
        public static void setPointerIcon(View view, PointerIcon icon) {
            view.setPointerIcon(icon);
        }
    }

    public static final class Attachment {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static final class Compat16 {
        public static boolean getFitsSystemWindows(View view) {
            return view.getFitsSystemWindows();
        }
    }

    public static final class LayoutApi {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }

    public static final class Impl {
        public static void setDelegate(View view, AccessibilityDelegateCompat delegate) {
            androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
        }
    }
}
