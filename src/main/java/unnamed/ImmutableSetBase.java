/*
 * Base for read-only sets that compare and hash by their contents; iteration comes from the
 * subclass's createIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase<E> extends AbstractSetBase<E> implements Set<E> {
    public transient ImmutableListBase<E> delegate;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Set) {
            final Set set = (Set)o;
            try {
                // Equal sizes plus containsAll mean equal contents; a null or wrongly typed
                // element that makes containsAll throw counts as not equal.
                return this.size() == set.size() && this.containsAll(set);
            }
            catch (NullPointerException ex) {
                return false;
            }
            catch (ClassCastException ex2) {
                return false;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return ByteStringUtils.hashOfSet(this);
    }

    @Override
    public Iterator iterator() {
        return this.createIterator();
    }
}
