package unnamed;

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
}
