package unnamed;

/**
 * The group a tracked tooltip belongs to in the event log: the tooltips that offer the free VPN,
 * and those of VPN Pro.
 */
public enum TrackingCategory {
    VPN_FREE,
    VPN_PRO
}
