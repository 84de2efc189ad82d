package unnamed;

/**
 * A value that was found.
 */
public final class ValueMaybe {
    public final Object value;

    public ValueMaybe(Object value) {
        this.value = value;
    }
}
