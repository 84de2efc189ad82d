package unnamed;

/** Hosts a media source. */
public final class MediaSourceHost {
    private MediaSourceHost() {
    }

    /** Provides what the host plays; its users call nothing through this type (ChangeDispatcher is one). */
    public interface Provider {
    }
}
