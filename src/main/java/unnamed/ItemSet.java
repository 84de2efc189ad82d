/*
 * A set of URI entries, each paired with an enabled flag, compared by content. Two ItemSets are
 * equal when their entry sets hold equal entries, in any insertion order.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet<UriEntry> entries = new HashSet<>();

    public static final class UriEntry {

        public final Uri uri;
        public final boolean enabled;

        public UriEntry(Uri uri, boolean enabled) {
            this.uri = uri;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            UriEntry uriTypePair = (UriEntry) o;
            // The same URI with the two flag values counts as two distinct entries.
            return enabled == uriTypePair.enabled && uri.equals(uriTypePair.uri);
        }

        @Override
        public int hashCode() {
            // uri must be non-null, because hashing calls uri.hashCode().
            int result = uri.hashCode();
            result = 31 * result + (enabled ? 1 : 0);
            return result;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ItemSet schemeSet = (ItemSet) o;
        // Delegates to HashSet equality, which ignores insertion order.
        return entries.equals(schemeSet.entries);
    }

    @Override
    public final int hashCode() {
        // HashSet's hash sums the entry hashes, which matches the order-free equals.
        return entries.hashCode();
    }
}
