package unnamed;

/** The ads client's settings: the reader that gives each AdFlag its current value. */
public final class AdClientSettings {
    public static final AdClientSettings INSTANCE = new AdClientSettings();

    public final FlagReader flagReader = new FlagReader();

    /** Reads a flag's value; nothing overrides flags here, so it is the flag's default. */
    public static final class FlagReader {
        public final Object read(AdFlag flag) {
            return flag.get();
        }
    }
}
