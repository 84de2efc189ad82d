package unnamed;

/**
 * A stateless helper several users make with a kind of their own: the wall clock of the VPN
 * renewal scheduler (15) and the feed factory a news backend hands its HTTP client (11).
 */
public final class CompositeHandler implements VpnRenewalTimer.RenewalScheduler.Clock, HttpConfig, TimeSource {
    public final int kind;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }

    /** The current wall-clock time in milliseconds (subscription end times are wall-clock times). */
    public long now() {
        return System.currentTimeMillis();
    }
}
