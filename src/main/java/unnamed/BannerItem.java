package unnamed;

import android.widget.FrameLayout;

/** The views of a banner row: its root frame. */
public final class BannerItem {
    public final FrameLayout root;

    public BannerItem(FrameLayout root) {
        this.root = root;
    }
}
