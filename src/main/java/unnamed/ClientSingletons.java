package unnamed;

/** The ads client's shared objects: the factory its ad managers are made with. */
public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
