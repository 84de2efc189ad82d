package unnamed;

import android.view.View;

import com.opera.android.custom_views.StatusButtonCheckable;

/**
 * The view of a consent_checkbox row: the checkable status button that is the layout's root.
 */
public final class CheckboxBinding implements ViewBinding {
    public final StatusButtonCheckable root;
    /** Which layout variant the row was bound from. */
    public final int variant;

    public CheckboxBinding(StatusButtonCheckable root, int variant) {
        this.root = root;
        this.variant = variant;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
