package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A flag stored under key in the flags content of its factory, with its default and how its stored
 * text is parsed.
 * changeCount counts the changes of that content (ChangeCounterObserver).
 */
public abstract class FlagBase {
    public static final AtomicInteger changeCount = new AtomicInteger();

    public final ColumnValueFactory factory;
    public final String key;
    public final Object defaultValue;

    public FlagBase(ColumnValueFactory factory, String key, Object defaultValue) {
        this.factory = factory;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The value of the stored text; null when it does not parse. */
    public abstract Object parse(String value);
}
