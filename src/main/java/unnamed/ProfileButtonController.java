package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.opera.android.mainmenu.NotificationController;

/**
 * The tablet bars' profile button: a tap runs the given click handler (it opens the main menu),
 * and a dot at the button's top end shows while the NotificationController has unseen
 * notifications. The unseen listener goes away with the lifecycle.
 */
public final class ProfileButtonController implements NotificationController.UnseenListener {
    public final ImageView button;
    public final NotificationController notifications;
    /** The unseen-notifications dot, drawn in the button's overlay while shown. */
    public final ShapeDrawable badge = new ShapeDrawable(new OvalShape());
    public boolean badgeShown;

    public ProfileButtonController(ImageView button, NotificationController notifications,
            Lifecycle lifecycle, View.OnClickListener clickHandler) {
        this.button = button;
        this.notifications = notifications;
        button.setImageResource(R.drawable.ic_material_profile);
        button.setOnClickListener(clickHandler);
        badge.getPaint().setColor(Color.RED);
        // Keeps the dot in the top end corner when the button is laid out again.
        button.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeBadge());
        notifications.addListener(this, lifecycle);
        // The current state is shown at once; later changes come through onUnseenChanged.
        onUnseenChanged(notifications.prefs.get().getInt("unseen_notifications", 0) != 0);
    }

    @Override
    public final void onUnseenChanged(boolean unseen) {
        if (unseen == badgeShown) return;
        badgeShown = unseen;
        if (unseen) {
            placeBadge();
            button.getOverlay().add(badge);
        } else {
            button.getOverlay().remove(badge);
        }
        button.invalidate();
    }

    /** A dot a quarter of the button's width, inset by its padding at the top end corner. */
    public final void placeBadge() {
        int size = Math.max(1, button.getWidth() / 4);
        boolean rtl = button.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int top = button.getPaddingTop();
        int left = rtl ? button.getPaddingLeft() : button.getWidth() - button.getPaddingRight() - size;
        badge.setBounds(left, top, left + size, top + size);
    }
}
