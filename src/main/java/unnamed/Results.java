package unnamed;

/** Results handed back to a waiting party; DelegatingCallback4 is one of its listeners. */
public final class Results {
    private Results() {
    }

    /** A listener of results; which of DelegatingCallback4's methods is its own is not told. */
    public interface Listener {
    }
}
