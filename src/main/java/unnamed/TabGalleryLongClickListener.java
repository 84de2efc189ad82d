package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.opera.android.BrowserActivity;

/**
 * A long press on a tablet bar's tab count button, picked by kind. Kind 2: as the phone bar's long
 * press (BrowserActivity.handleViewLongClick), the press is felt and the tabs open.
 */
public final class TabGalleryLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public TabGalleryLongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 2:
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                ((BrowserActivity.MenuActions) target).showTabs();
                return true;
            default:
                throw new IllegalStateException("TabGalleryLongClickListener kind " + kind);
        }
    }
}
