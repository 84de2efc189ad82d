package unnamed;

/** A loaded mediation ad, wrapped to be handed over the binder to AdCallbackRemote.reportLoaded. */
public final class AdResponseWrapper {
    public final MediationAd ad;

    public AdResponseWrapper(MediationAd ad) {
        this.ad = ad;
    }
}
