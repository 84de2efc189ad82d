package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;

/** The views of a VPN location row: icon, title, subtitle, badge, selection mark. */
public final class LocationRowBinding {
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View badgeFrame;
    public final View selectedMark;

    public LocationRowBinding(View container, ImageView icon, TextView title, TextView subtitle, View badgeFrame,
            View selectedMark) {
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.badgeFrame = badgeFrame;
        this.selectedMark = selectedMark;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static LocationRowBinding bind(View view) {
        return new LocationRowBinding(view, require(view, R.id.icon), require(view, R.id.title),
                require(view, R.id.subtitle), require(view, R.id.badge_frame), require(view, R.id.selected_mark));
    }
}
