package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.browser.operb.R;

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

    public static AccountHeaderViews bind(View view) {
        return new AccountHeaderViews((LinearLayout) view,
                (StylingTextView) MainMenuContentBinding.find(view, R.id.account_title),
                (FadingTextView) MainMenuContentBinding.find(view, R.id.account_subtitle),
                (StylingTextView) MainMenuContentBinding.find(view, R.id.sync_status),
                (CornerRadiusLayout) MainMenuContentBinding.find(view, R.id.sync_status_background));
    }
}
