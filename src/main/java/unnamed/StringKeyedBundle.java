package unnamed;

public final class StringKeyedBundle extends BaseSingleton {
    public final OrderedMap<String, BaseSingleton> entries = new OrderedMap<>();

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both depend only on entries, which keeps them consistent.
        return obj == this || ((obj instanceof StringKeyedBundle) && ((StringKeyedBundle) obj).entries.equals(entries));
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
