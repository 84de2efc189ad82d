package unnamed;

/**
 * Implements the banner callbacks and keeps a reference to its owning VpnPromoBannerDelegate.
 */
public final class ListenerAdapter implements VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks, com.opera.android.ui.ShowRequest.Listener
{
    public final VpnPromoBannerDelegate owner;
    
    public ListenerAdapter(final VpnPromoBannerDelegate owner) {
        this.owner = owner;
    }

    /** The overlay slot a shown request's listener leads to (DispatchRunnable2 kind 17). */
    public Object target;
}
