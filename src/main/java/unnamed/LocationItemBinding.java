package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;

/** The views of a VPN location row; the location and lock icons appear in some rows only. */
public final class LocationItemBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final TextView title;
    public final TextView subtitle;
    public final View statusView;
    public final View divider;
    public final FrameLayout actionContainer;
    public final View actionIcon;
    public final ImageView locationIcon;
    public final ImageView lockIcon;

    public LocationItemBinding(LinearLayout root, LinearLayout content, TextView title, TextView subtitle,
            View statusView, View divider, FrameLayout actionContainer, View actionIcon, ImageView locationIcon,
            ImageView lockIcon) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.statusView = statusView;
        this.divider = divider;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.locationIcon = locationIcon;
        this.lockIcon = lockIcon;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static LocationItemBinding bind(View view) {
        return new LocationItemBinding((LinearLayout) view, require(view, R.id.content), require(view, R.id.title),
                require(view, R.id.subtitle), require(view, R.id.status_view), require(view, R.id.divider),
                require(view, R.id.action_container), require(view, R.id.action_icon),
                view.findViewById(R.id.location_icon), view.findViewById(R.id.lock_icon));
    }
}
