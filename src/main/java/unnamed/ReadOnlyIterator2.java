package unnamed;

import java.util.Iterator;

/**
 * Base for iterators that never remove elements. Subclasses supply only hasNext and next.
 */
public abstract class ReadOnlyIterator2<E> implements Iterator<E> {
	/**
	 * This implementation always throws {@link UnsupportedOperationException}.
	 */
	@Deprecated
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
