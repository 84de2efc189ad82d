package unnamed;

/**
 * What the VPN settings screen shows (VpnStateViewModel publishes it): the subscription's status,
 * the tier (0 VPN not usable, 1 usable but not active, 2 active), whether linking the account is
 * available (the sync connection is ready) and whether the VPN Pro widget entry is available.
 */
public final class VpnWidgetState {
    public final LoadState2 subscriptionStatus;
    public final int tier;
    public final boolean accountLinkAvailable;
    public final boolean proWidgetAvailable;

    public VpnWidgetState(LoadState2 subscriptionStatus, int tier, boolean accountLinkAvailable,
            boolean proWidgetAvailable) {
        this.subscriptionStatus = subscriptionStatus;
        this.tier = tier;
        this.accountLinkAvailable = accountLinkAvailable;
        this.proWidgetAvailable = proWidgetAvailable;
    }
}
