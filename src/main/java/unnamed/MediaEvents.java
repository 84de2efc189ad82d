package unnamed;

/** Media playback events (AddressListObserver listens; no call through this type is made). */
public final class MediaEvents {
    public interface Listener {
    }

    private MediaEvents() {
    }
}
