package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.SelectableRelativeLayout;

/**
 * The views of title_url_list_item as an offline page row shows them: the selectable root, the
 * icon, the error mark, the title and URL lines and the item menu button.
 */
public final class OfflinePageItemBinding implements ViewBinding {
    public final SelectableRelativeLayout root;
    public final LinearLayout auxLayout;
    public final StylingImageView errorView;
    public final StylingImageView iconView;
    public final StylingImageButton menuButton;
    public final LinearLayout textLayout;
    public final StylingTextView titleView;
    public final StylingTextView urlView;

    public OfflinePageItemBinding(SelectableRelativeLayout root, LinearLayout auxLayout, StylingImageView errorView,
            StylingImageView iconView, StylingImageButton menuButton, LinearLayout textLayout,
            StylingTextView titleView, StylingTextView urlView) {
        this.root = root;
        this.auxLayout = auxLayout;
        this.errorView = errorView;
        this.iconView = iconView;
        this.menuButton = menuButton;
        this.textLayout = textLayout;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
