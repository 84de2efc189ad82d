package unnamed;

/** One endpoint of an EndpointHolder's list (TaggedCallback2.apply picks one by index). */
public final class Endpoint {
    public Endpoint() {
    }
}
