package unnamed;

/** The user's consent to personalised ads. */
public final class ConsentManager {
    private ConsentManager() {
    }

    /** The consent state handed to ads provider modules (AdsLoader2.AdsConfig). */
    public interface State extends ConsentState {
    }
}
