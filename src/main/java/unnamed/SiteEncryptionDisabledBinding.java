/*
 * View binding for the site encryption disabled layout, whose root is a TextCenteredLayout. The
 * binding can also hold other kinds of root, chosen by viewType, and getRoot casts the stored view
 * to match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.privacy_monitor.views.TextCenteredLayout;

public final class SiteEncryptionDisabledBinding implements ViewBinding {
    /**
     * 0 selects a LinearLayout root, 1 a StylingTextView, and any other value a
     * TextCenteredLayout; inflate always passes 2.
     */
    public final int viewType;
    public final View rootView;
    public final View contentView;

    public SiteEncryptionDisabledBinding(View view, View contentView, int viewType) {
        this.viewType = viewType;
        this.rootView = view;
        this.contentView = contentView;
    }

    public static SiteEncryptionDisabledBinding inflate(LayoutInflater inflater,
                                                        ViewGroup container) {
        // Inflated without attaching and then added by hand, so the root is already inside the
        // container when the binding is returned.
        View root = inflater.inflate(R.layout.site_encryption_disabled, container, false);
        container.addView(root);
        if (root == null) throw new NullPointerException("rootfusrodah");
        TextCenteredLayout rootView = (TextCenteredLayout) root;
        // For this layout the root and the content view are the same view.
        return new SiteEncryptionDisabledBinding(rootView, rootView, 2);
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        View view = this.rootView;
        // The cast must match the view's actual class, or it throws ClassCastException.
        switch (i) {
            case 0:
                return (LinearLayout) view;
            case 1:
                return (StylingTextView) view;
            default:
                return (TextCenteredLayout) view;
        }
    }
}
