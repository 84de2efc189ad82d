package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * View helpers: child lookups (see ViewBindings), theme listeners (see ViewUtils) and layout
 * state.
 */
public final class ViewHelpers {
    public static final ExpandHelper expandHelper = new ExpandHelper();

    private ViewHelpers() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void applyTheme(View view, ViewThemeModifier.ThemeListener listener) {
        ViewUtils.applyTheme(view, listener);
    }

    public static final class LayoutState {
        public static boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }

    /** Whether a bar's expansion may be animated: only once the bar has been laid out. */
    public static final class ExpandHelper {
        public final boolean getState(View view) {
            return view.isLaidOut();
        }
    }

    /** An action run on each view a visit reaches (CallbackHandler2: clear an image, cancel animations). */
    public interface ViewAction {
        void reset(Object view);
    }
}
