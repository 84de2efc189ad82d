package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of the context menu sheet (context_menu_sheet): the icon with its badge, the header
 * with the titles and the options list.
 */
public final class SheetViews implements ViewBinding {
    public final FrameLayout root;
    public final StylingImageView icon;
    public final StylingImageView badge;
    public final FrameLayout header;
    public final StylingTextView longTitle;
    public final LinearLayout optionsLayout;
    public final FrameLayout rootLayout;
    public final StylingTextView title;
    public final StylingTextView url;

    public SheetViews(FrameLayout root, StylingImageView icon, StylingImageView badge, FrameLayout header, StylingTextView longTitle, LinearLayout optionsLayout, FrameLayout rootLayout, StylingTextView title, StylingTextView url) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.header = header;
        this.longTitle = longTitle;
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.title = title;
        this.url = url;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
