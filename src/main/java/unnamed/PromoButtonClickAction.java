package unnamed;

import android.view.View;

/**
 * A click on a promotion button. Kind 7 (the VPN free tier's premium promo button, labelled by the
 * subscription status: buy, resubscribe or manage) opens the premium purchase screen, as the
 * premium tier's manage-subscription button does.
 */
public final class PromoButtonClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    /** The subscription status the button was labelled for. */
    public final LoadState2 status;

    public PromoButtonClickAction(Object target, int kind, LoadState2 status) {
        this.target = target;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                ((VpnSettingsFragment) this.target).openPremiumPurchase();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
