package unnamed;

/** The mediation adapter's side of an ad load: it keeps the ad once it is loaded. */
public class AdapterWrapper {
    /** The loaded ad; null until a load succeeds. */
    public MediationAd loadedAd;
}
