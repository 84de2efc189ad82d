package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of one saved credit card row: the network icon, the shown number and the expiry. */
public final class CreditCardItemBinding {
    public final View root;
    public final StylingImageView icon;
    public final StylingTextView number;
    public final StylingTextView expiration;

    public CreditCardItemBinding(View root, StylingImageView icon, StylingTextView number,
            StylingTextView expiration) {
        this.root = root;
        this.icon = icon;
        this.number = number;
        this.expiration = expiration;
    }

    public View getRoot() {
        return root;
    }
}
