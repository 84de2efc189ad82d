package unnamed;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of one row of the saved credit cards list (autofill_cards_settings_item). */
public final class CardsItemBinding {
    public final LayoutDirectionLinearLayout root;
    public final StylingTextView caption;
    public final StylingImageView network;
    public final StylingTextView status;
    public final int variant;

    public CardsItemBinding(LayoutDirectionLinearLayout root, StylingTextView caption,
            StylingImageView network, StylingTextView status, int variant) {
        this.root = root;
        this.caption = caption;
        this.network = network;
        this.status = status;
        this.variant = variant;
    }
}
