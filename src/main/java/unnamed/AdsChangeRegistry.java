package unnamed;

/**
 * The listeners told when the ads settings change: AdsCallbackForwarder, registered on the ads
 * manager, relays each change to every listener here.
 */
public final class AdsChangeRegistry extends ListenerRegistry2 {
}
