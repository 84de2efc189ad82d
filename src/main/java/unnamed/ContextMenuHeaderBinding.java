package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of a context menu sheet's header (context_menu_header): the icon and the title. */
public final class ContextMenuHeaderBinding {
    public final LayoutDirectionFrameLayout root;
    public final View header;
    public final StylingImageView icon;
    public final StylingTextView title;

    public ContextMenuHeaderBinding(LayoutDirectionFrameLayout root, View header, StylingImageView icon,
            StylingTextView title) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.title = title;
    }

    public static ContextMenuHeaderBinding inflate(LayoutInflater inflater) {
        LayoutDirectionFrameLayout root = (LayoutDirectionFrameLayout) inflater.inflate(R.layout.context_menu_header, null, false);
        return new ContextMenuHeaderBinding(root, root.findViewById(R.id.header),
                (StylingImageView) root.findViewById(R.id.context_icon), (StylingTextView) root.findViewById(R.id.title));
    }
}
