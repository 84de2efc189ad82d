package unnamed;

/** A wallet session's holder (SessionHolder): its chain, account and RPC kept together. */
public interface SessionEntry {
}
