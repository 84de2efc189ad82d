package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View hierarchy helpers; see ViewUtils.
 */
public final class ViewTools {
    public static final EnablingVisitor ENABLED_SETTER = new EnablingVisitor(true);
    public static final EnablingVisitor DISABLED_SETTER = new EnablingVisitor(false);

    private ViewTools() {
    }

    /** The clickable view under (x, y) in parent's coordinates, searching below root; or null. */
    public static View findViewAt(ViewGroup root, ViewGroup parent, int x, int y) {
        return ViewUtils.findClickableChild(root, parent, x, y);
    }

    /** Enables or disables each view it visits. */
    public static final class EnablingVisitor implements ViewUtils.ViewVisitor<View> {
        public final boolean enabled;

        public EnablingVisitor(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void apply(View view) {
            view.setEnabled(enabled);
        }
    }
}
