package unnamed;

/** Gives the analytics event sink (BookingAffiliateTracker reports booking visits to it). */
public final class BadgeCounterProvider implements Provider4<BrowserEventSink> {

    @Override
    public final BrowserEventSink get() {
        return AppServices.getAnalytics();
    }
}
