package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.CapturableButton;

/** The views of a feed suggestion card (feed_item_notifications_suggestion / feed_item_settings_suggestion). */
public final class NotificationsCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final CapturableButton notNowButton;
    public final CapturableButton enableButton;

    public NotificationsCardBinding(LinearLayout root, TextView title, CapturableButton notNowButton,
            CapturableButton enableButton) {
        this.root = root;
        this.title = title;
        this.notNowButton = notNowButton;
        this.enableButton = enableButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationsCardBinding bind(View view) {
        return new NotificationsCardBinding((LinearLayout) view, require(view, R.id.title),
                require(view, R.id.not_now_button), require(view, R.id.enable_button));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
