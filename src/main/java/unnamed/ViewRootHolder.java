/*
 * Holds the views of an inflated layout and reports one of them as the binding's root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.articles.NoTouchRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

public final class ViewRootHolder implements ViewBinding {
    public final int kind;

    public final LinearLayout linearRoot;
    public final View layoutRoot;
    public final ViewGroup recyclerContainer;
    public final TextView titleView;

    public ViewRootHolder(LinearLayout linearRoot, View layoutRoot, NoTouchRecyclerView recyclerContainer, TextView titleView, View bottomNav) {
        super();
        this.kind = 0;
        this.linearRoot = linearRoot;
        this.layoutRoot = layoutRoot;
        this.recyclerContainer = recyclerContainer;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // The constructor fixes kind at 0, so getRoot returns linearRoot; the other branch casts
        // layoutRoot, which throws ClassCastException unless it is a LayoutDirectionFrameLayout.
        switch (kind) {
            case 0:
                return linearRoot;
            default:
                return (LayoutDirectionFrameLayout) layoutRoot;
        }
    }
}
