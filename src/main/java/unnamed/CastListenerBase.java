package unnamed;

/** What hears a cast device client's events (CastApiAdapter.callbacks: the client listener it is given). */
public interface CastListenerBase {
}
