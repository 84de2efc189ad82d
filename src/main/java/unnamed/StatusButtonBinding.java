package unnamed;

import android.view.View;

import com.opera.android.custom_views.LineHeaderTextView;
import com.opera.android.settings.StatusButton;

/**
 * A layout that is a single status button, or (the header kind) a single section header: the
 * wallpaper list's headers are bound with it too. The view of the other kind is null.
 */
public final class StatusButtonBinding {
    public final StatusButton root;
    /** The section header of the header kind. */
    public final View headerView;
    /** Which layout the view comes from. */
    public final int variant;

    public StatusButtonBinding(StatusButton root, int variant) {
        this.root = root;
        this.headerView = null;
        this.variant = variant;
    }

    public StatusButtonBinding(LineHeaderTextView headerView, int variant) {
        this.root = null;
        this.headerView = headerView;
        this.variant = variant;
    }

    public StatusButton getRoot() {
        return root;
    }
}
