package unnamed;

/** The measurement API's entry point, bound to the analytics client it hands calls to. */
public final class AnalyticsListener {
    public final Analytics2 client;

    public AnalyticsListener(Analytics2 client) {
        this.client = client;
    }
}
