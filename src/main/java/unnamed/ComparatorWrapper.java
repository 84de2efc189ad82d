/*
 * Adapts a plain Comparator into a Guava Ordering by delegating compare, equals, hashCode and
 * toString to the wrapped comparator. Two wrappers are therefore equal exactly when their
 * comparators are equal, and they hash the same as the comparator itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper<T> extends com.google.common.collect.Ordering<T> implements Serializable {
    public final Comparator<T> comparator;

    public ComparatorWrapper(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        return this.comparator.compare(t, t2);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ComparatorWrapper) {
            return this.comparator.equals(((ComparatorWrapper) object).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
