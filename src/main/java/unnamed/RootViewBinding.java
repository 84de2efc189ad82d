/*
 * View binding shared by several layouts. It keeps the root group, two views and a tag exactly as
 * the constructor receives them. getRoot returns the root cast to the class that the variant
 * number names: 0 for LayoutDirectionLinearLayout, 1 for LayoutDirectionRelativeLayout, and any
 * other value for FrameLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;

public final class RootViewBinding implements ViewBinding {
    public final int variant;

    public final View view;

    public final Object tag;

    public final ViewGroup root;

    public final View secondaryView;

    /**
     * The parameters arrive in a different order from the fields. The variant must match the
     * root's real class; for example, variant 1 with a FrameLayout root throws ClassCastException
     * in getRoot.
     */
    public RootViewBinding(ViewGroup rootView, View view, Object tag, View secondaryView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.view = view;
        this.tag = tag;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        // One binding class serves several layouts; the variant tells the root view's type.
        switch (variant) {
            case 0:
                return (LayoutDirectionLinearLayout) root;
            case 1:
                return (LayoutDirectionRelativeLayout) root;
            default:
                return (FrameLayout) root;
        }
    }
}
