/*
 * Wraps a card layout's views in typed fields. bind looks up the action button, badge icon,
 * dismiss button, message and title under the given root in that order, and the first one missing
 * ends the lookup with a NullPointerException naming its resource. The root must itself be a
 * LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.StylingImageView;

public final class CardBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton actionButton;
    public final StylingImageView badgeIcon;
    public final MaterialButton dismissButton;
    public final TextView messageText;
    public final TextView titleText;

    public CardBinding(LinearLayout root, MaterialButton actionButton, StylingImageView badgeIcon,
                       MaterialButton dismissButton, TextView messageText, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.badgeIcon = badgeIcon;
        this.dismissButton = dismissButton;
        this.messageText = messageText;
        this.titleText = title;
    }

    public static CardBinding bind(View view) {
        // id always holds the id being looked up, so if the badge icon is missing the message
        // names badge_icon rather than the last id that was found.
        int id = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.action_button);
        if (actionButton != null) {
            id = R.id.badge_icon;
            StylingImageView badgeIcon = (StylingImageView) ViewFinder.findChildViewById(view, R.id.badge_icon);
            if (badgeIcon != null) {
                id = R.id.dismiss_button;
                MaterialButton dismissButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.dismiss_button);
                if (dismissButton != null) {
                    id = com.vellatec.R.id.message;
                    TextView messageText = (TextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.message);
                    if (messageText != null) {
                        id = com.vellatec.R.id.title;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title);
                        if (titleText != null) {
                            // Reached only when all five views exist; the cast throws
                            // ClassCastException if the root is not a LinearLayout.
                            return new CardBinding((LinearLayout) view, actionButton, badgeIcon, dismissButton, messageText, titleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
