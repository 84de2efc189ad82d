package unnamed;

/** The ads client's flag values; with no served configuration each flag has its default. */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    /** The registered flags, as the flag suppliers read them before resolving; none are registered. */
    public static final java.util.List FLAGS = java.util.Collections.emptyList();
    public static final java.util.List names = FLAGS;

    public final Store store = new Store();

    public static final class Store {
        public final Object get(ClientFlags.Flag flag) {
            return flag.get();
        }
    }
}
