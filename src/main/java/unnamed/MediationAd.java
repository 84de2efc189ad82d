package unnamed;

/** An ad a mediation adapter has loaded. */
public interface MediationAd {
}
