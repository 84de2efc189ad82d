package unnamed;

import android.view.View;

import com.opera.android.custom_views.ExactHeightRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;

/** The views of recently_closed_tabs_sheet (the last argument is the binding's variant, always 1). */
public final class SheetBinding {
    public final LayoutDirectionFrameLayout root;
    public final StylingImageButton deleteAllButton;
    public final ExactHeightRecyclerView recycler;
    public final StylingImageView handle;

    public SheetBinding(LayoutDirectionFrameLayout root, StylingImageButton deleteAllButton,
            ExactHeightRecyclerView recycler, StylingImageView handle, int variant) {
        this.root = root;
        this.deleteAllButton = deleteAllButton;
        this.recycler = recycler;
        this.handle = handle;
    }

    /** The prompt sheet's variant (SheetContent): its root view and the icon shown in portrait. */
    public View rootView;
    public View icon;

    public SheetBinding(View rootView, View icon) {
        this.root = null;
        this.deleteAllButton = null;
        this.recycler = null;
        this.handle = null;
        this.rootView = rootView;
        this.icon = icon;
    }

    public final View getRoot() {
        return this.rootView != null ? this.rootView : this.root;
    }
}
