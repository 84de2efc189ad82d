package unnamed;

/**
 * What narrows a key of one type to one instance (ScopedKey2: the type plus the qualifier's
 * value). Qualifiers with the same value are equal.
 */
public final class Qualifier {
    public final String value;

    public Qualifier(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualifier && java.util.Objects.equals(value, ((Qualifier) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
