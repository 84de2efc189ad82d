package unnamed;

/**
 * Implements the banner callbacks and keeps a reference to its owning VpnPromoBannerDelegate.
 */
public final class ListenerAdapter implements VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks
{
    public final VpnPromoBannerDelegate owner;
    
    public ListenerAdapter(final VpnPromoBannerDelegate owner) {
        this.owner = owner;
    }
}
