package unnamed;

/** A VAST ad of a native ad response; creative is what a native VAST ad shows beside its video. */
public final class VastAd {
    public final AdPayload.Creative creative;

    public VastAd(AdPayload.Creative creative) {
        this.creative = creative;
    }
}
