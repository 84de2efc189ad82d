package unnamed;

import android.view.View;

/**
 * A click listener of a feed item's view holder; kind selects what the click does.
 * Kind 3: the VPN Pro promo banner's close button (VpnPromoBannerDelegate.PromoViewHolder): the
 * click goes to the delegate's PromoListener, the owner's close listener (StartPageController's
 * ActionCallback3, FeedController2's FeedRefreshListener), which takes the promo off the page.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final VpnPromoBannerDelegate.PromoViewHolder holder;
    public final int kind;
    public final VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks listener;

    public HolderClickListener(VpnPromoBannerDelegate.PromoViewHolder holder, int kind, VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks listener) {
        this.holder = holder;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind) {
            case 3: {
                VpnPromoBannerDelegate owner = ((ListenerAdapter) this.listener).owner;
                owner.listener.onClick();
                return;
            }
            default:
                return;
        }
    }
}
