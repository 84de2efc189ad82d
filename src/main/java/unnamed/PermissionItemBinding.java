package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingTextView;

/** The views of compact_permission_list_item: a row with the permission's label. */
public final class PermissionItemBinding implements ViewBinding {
    public final LayoutDirectionRelativeLayout root;
    public final StylingTextView label;

    public PermissionItemBinding(LayoutDirectionRelativeLayout root, StylingTextView label) {
        this.root = root;
        this.label = label;
    }

    /** The root must be the row layout; throws naming the label when it is missing. */
    public static PermissionItemBinding bind(View rootView) {
        StylingTextView label = (StylingTextView) ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label)));
        }
        return new PermissionItemBinding((LayoutDirectionRelativeLayout) rootView, label);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
