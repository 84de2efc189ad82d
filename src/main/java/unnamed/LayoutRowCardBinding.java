package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of layout_row_card: a row whose text part (title over subtitle) is one click target,
 * with an optional trailing action icon and a check icon marking a chosen row.
 */
public final class LayoutRowCardBinding {
    public final LinearLayout root;
    public final LinearLayout clickTarget;
    public final StylingTextView title;
    public final StylingTextView subtitle;
    public final FrameLayout trailingView;
    public final StylingImageView actionIcon;
    public final StylingImageView checkIcon;

    public LayoutRowCardBinding(LinearLayout root, LinearLayout clickTarget, StylingTextView title,
            StylingTextView subtitle, FrameLayout trailingView, StylingImageView actionIcon,
            StylingImageView checkIcon) {
        this.root = root;
        this.clickTarget = clickTarget;
        this.title = title;
        this.subtitle = subtitle;
        this.trailingView = trailingView;
        this.actionIcon = actionIcon;
        this.checkIcon = checkIcon;
    }

    public static LayoutRowCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.layout_row_card, parent, false));
    }

    public static LayoutRowCardBinding bind(View view) {
        return new LayoutRowCardBinding((LinearLayout) view,
                (LinearLayout) find(view, R.id.click_target),
                (StylingTextView) find(view, R.id.title),
                (StylingTextView) find(view, R.id.subtitle),
                (FrameLayout) find(view, R.id.trailing_view),
                (StylingImageView) find(view, R.id.action_icon),
                (StylingImageView) find(view, R.id.check_icon));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
