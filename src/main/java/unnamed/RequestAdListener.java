/*
 * Relays ad events for one AdItem back to the AdxRequest that built it. A failure ends the request
 * through fail and is flagged as no-fill only for NO_SUITABLE_AD. A click reaches the request's ad
 * context before the forwarder records it. An impression goes straight to the forwarder, and
 * onAdLoaded does nothing.
 */
package unnamed;

public final class RequestAdListener implements EventDispatcher {
    public final AdItem item;
    public final AdxAdsProvider.AdEventForwarder forwarder;
    public final AdxAdsProvider.AdxRequest request;
    public final String placementId;

    public RequestAdListener(AdItem item, AdxAdsProvider.AdEventForwarder forwarder,
            AdxAdsProvider.AdxRequest request, String placementId) {
        this.request = request;
        this.item = item;
        this.forwarder = forwarder;
        this.placementId = placementId;
    }

    @Override
    public final void onAdFailed(AdLoadError error) {
        AbstractAdLoader loader = request;
        boolean noFill = error == AdLoadError.NO_SUITABLE_AD;
        loader.fail(error.message, noFill, false);
    }

    @Override
    public final void onAdClicked() {
        request.adContext.handleClick();
        forwarder.dispatchClicked();
    }

    @Override
    public final void onAdShown() {
        forwarder.dispatchShown();
    }

    @Override
    public final void onAdLoaded() {
    }
}
