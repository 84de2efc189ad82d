package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import java.util.Locale;

/**
 * The layout direction of a custom view: fixed by its android:layoutDirection attribute, taken
 * from the locale, or inherited from the nearest ancestor with a helper of its own. The view is
 * told when the resolved direction changes.
 */
public final class StyleHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** A view with a direction helper. */
    public interface StyleHelperListener {
        StyleHelper getStyleHelper();

        /** The resolved direction changed to direction (0 left-to-right, 1 right-to-left). */
        default void onStyleChanged(int direction) {
        }
    }

    public final View view;
    public final StyleHelperListener listener;
    /** View.LAYOUT_DIRECTION_LTR, _RTL, _INHERIT or _LOCALE. */
    public int mode;
    /** Set when the resolved direction must be worked out again. */
    public boolean directionObsolete;
    private int resolved = -1;

    public StyleHelper(View view, StyleHelperListener listener, AttributeSet attrs) {
        this.view = view;
        this.listener = listener;
        this.mode = attrs == null ? View.LAYOUT_DIRECTION_INHERIT
                : attrs.getAttributeIntValue(ANDROID_NS, "layoutDirection", View.LAYOUT_DIRECTION_INHERIT);
    }

    /** The view's direction: 0 left-to-right, 1 right-to-left. */
    public int resolveDirection() {
        int direction;
        switch (mode) {
            case View.LAYOUT_DIRECTION_LTR:
            case View.LAYOUT_DIRECTION_RTL:
                direction = mode;
                break;
            case View.LAYOUT_DIRECTION_LOCALE:
                direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
                break;
            default:
                direction = inheritedDirection();
                break;
        }
        if (direction != resolved) {
            boolean first = resolved == -1;
            resolved = direction;
            if (!first) {
                listener.onStyleChanged(direction);
            }
        }
        return direction;
    }

    /**
     * Sets the direction: 0 left-to-right, 1 right-to-left, 3 the locale's; any other value (2 when
     * a text shows no direction) follows the parent. The view is told if the result changes.
     */
    public void setDirection(int direction) {
        int newMode = direction == View.LAYOUT_DIRECTION_LTR || direction == View.LAYOUT_DIRECTION_RTL
                || direction == View.LAYOUT_DIRECTION_LOCALE ? direction : View.LAYOUT_DIRECTION_INHERIT;
        if (newMode == mode) return;
        mode = newMode;
        resolveDirection();
    }

    public boolean isRtl() {
        return resolveDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private int inheritedDirection() {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof StyleHelperListener) {
                StyleHelper helper = ((StyleHelperListener) parent).getStyleHelper();
                if (helper != null) {
                    return helper.resolveDirection();
                }
            }
        }
        return resolveDirection(view.getContext());
    }

    /** The direction of a context's configuration. */
    public static int resolveDirection(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }
}
