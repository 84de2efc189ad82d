package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of a status row (the status_view layout): caption, end icon and status text. kind is
 * the number the row's view passes for the layout it uses (the settings status row passes 3).
 */
public final class SettingsStatusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final StylingTextView caption;
    public final StylingImageView iconEnd;
    public final StylingTextView status;
    public final int kind;

    public SettingsStatusBinding(ConstraintLayout root, StylingTextView caption, StylingImageView iconEnd,
            StylingTextView status, int kind) {
        this.root = root;
        this.caption = caption;
        this.iconEnd = iconEnd;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
