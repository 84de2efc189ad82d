/*
 * Value key built from a name, a TranslationSettings source and a set of languages; equals
 * compares all three fields and hashCode combines the same three, so equal keys hash equally.
 */
package unnamed;

import java.util.Set;

public final class StateKey {
    public final String name;
    public final TranslationSettings source;
    public final Set<LanguageEntryInfo> items;

    /**
     * The caller's set is stored as is, not copied, so changing it afterwards changes equals and
     * hashCode.
     */
    public StateKey(String name, TranslationSettings source, Set<? extends LanguageEntryInfo> items) {
        this.name = name;
        this.source = source;
        this.items = (Set<LanguageEntryInfo>) items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateKey)) {
            return false;
        }
        StateKey other = (StateKey) o;
        String otherName = other.name;
        if (!Checks.areEqual(this.name, otherName)) {
            return false;
        }
        if (!Checks.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Checks.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (name.hashCode() * 31 + source.hashCode()) * 31 + items.hashCode(); a null field
     * throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int h = this.name.hashCode() * 31;
        int h1 = (this.source.hashCode() + h) * 31;
        return this.items.hashCode() + h1;
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public final String toString() {
        return "";
    }
}
