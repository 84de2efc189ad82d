package unnamed;

/** The user's ad consent as handed to an ads provider module (AdsLoader2.AdsConfig.consent). */
public interface ConsentState {
}
