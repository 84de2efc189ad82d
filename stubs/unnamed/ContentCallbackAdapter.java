package unnamed;

/**
 * STAND-IN for the Google Mobile Ads SDK's adapter that hands an ad's content callback to the ads
 * service (an outside SDK). The service's load results (DemandSink) name nothing the callback
 * takes, so they are not passed on.
 */
public final class ContentCallbackAdapter implements AdLoadCallback {
    public final AdCallback callback;

    public ContentCallbackAdapter(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdResult(DemandSink result) {
    }
}
