package unnamed;

/**
 * A stateless helper several users make with a kind of their own: the wall clock of the VPN
 * renewal scheduler (15), the feed factory a news backend hands its HTTP client (11) and a carousel's
 * ad placeholder holder (10).
 */
public final class CompositeHandler implements VpnRenewalTimer.RenewalScheduler.Clock, HttpConfig, TimeSource, Converter2<Object, Object> {
    public final int kind;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }

    /** The current wall-clock time in milliseconds (subscription end times are wall-clock times). */
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Kind 10: the holder of a carousel's ad placeholder (FeedArticleCarouselHolder), a slot that
     * holds no ad yet: it shows its layout as it is.
     */
    @Override
    public final Object apply(Object view) {
        return new ItemViewHolder2((android.view.View) view) {
        };
    }
}
