/*
 * A map from string keys to BaseSingleton values, kept in insertion order. Equality and the hash
 * code depend only on the map's contents.
 */
package unnamed;

public final class StringKeyedBundle extends BaseSingleton {
    public final java.util.LinkedHashMap<String, BaseSingleton> entries = new java.util.LinkedHashMap<>();

    @Override
    public final boolean equals(Object obj) {
        // Map equality ignores order, so two bundles holding the same entries added in different
        // orders are equal.
        return obj == this || ((obj instanceof StringKeyedBundle) && ((StringKeyedBundle) obj).entries.equals(entries));
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
