package unnamed;

/**
 * A flag's holder that keeps the flag's default state (NamedFlagHolder adds its name). FlagHolder
 * is the flag set's singleton holder, another kind of class.
 */
public class FlagHolder2 {
    public final boolean defaultEnabled;

    public FlagHolder2(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }
}
