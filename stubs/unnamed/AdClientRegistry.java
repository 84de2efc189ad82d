package unnamed;

/**
 * STAND-IN for the Google Mobile Ads SDK's client registry (an outside SDK): the one instance that
 * holds the client manager.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientManager clientManager = new AdClientManager();

    /** The ads client's API, as AdLoader2.Builder hands it to the loader builder's creator. */
    public final ClientApi clientApi = new ClientApi("ads");
}
