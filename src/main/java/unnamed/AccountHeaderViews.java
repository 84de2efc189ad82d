package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.StylingTextView;

/** The views of the main menu's account header: name, second line and sync status badge. */
public final class AccountHeaderViews {
    public final LinearLayout container;
    public final StylingTextView title;
    public final FadingTextView subtitle;
    public final StylingTextView syncStatus;
    public final CornerRadiusLayout syncStatusBackground;

    public AccountHeaderViews(LinearLayout container, StylingTextView title, FadingTextView subtitle,
            StylingTextView syncStatus, CornerRadiusLayout syncStatusBackground) {
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.syncStatus = syncStatus;
        this.syncStatusBackground = syncStatusBackground;
    }
}
