package unnamed;

/** The ads client's flag values; with no served configuration each flag has its default. */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Store store = new Store();

    public static final class Store {
        public final Object get(ClientFlags.Flag flag) {
            return flag.get();
        }
    }
}
