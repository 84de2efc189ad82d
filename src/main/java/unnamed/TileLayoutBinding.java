package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of a main menu tile (main_menu_sheet_tile_layout). */
public final class TileLayoutBinding {
    public final FrameLayout root;
    public final StylingImageView badge;
    public final StylingImageView icon;
    public final StylingTextView title;
    public final LinearLayout contentRoot;

    public TileLayoutBinding(FrameLayout root, StylingImageView badge, StylingImageView icon, StylingTextView title, LinearLayout contentRoot, int kind) {
        this.root = root;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
        this.contentRoot = contentRoot;
    }
}
