package unnamed;

/** The keys of the ads client's flag store (the flags themselves). */
public final class FlagKeys {
    public static final ClientFlags.Flag DEFERRED_ADD = ClientFlags.DEFERRED_ADD;

    private FlagKeys() {
    }
}
