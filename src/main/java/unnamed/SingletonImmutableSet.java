/*
 * Read-only set of exactly one non-null element: size is always 1, and contains and hashCode go
 * through the element's equals and hashCode. Iteration, array copying and the list view each give
 * only that element.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends java.util.AbstractSet<E> {
  public final transient E element;

  public SingletonImmutableSet(E element) {
    // Null check.
    element.getClass();
    this.element = element;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final boolean contains(Object target) {
    return element.equals(target);
  }

  public final ReadOnlyIterator2<E> readOnlyIterator() {
    return (ReadOnlyIterator2<E>) new SingleItemIterator(element);
  }

  @Override
  public final Iterator iterator() {
    return readOnlyIterator();
  }

  @Override
  public final int hashCode() {
    // A set's hash is the sum of its elements' hashes, which here is the single element's hash.
    return element.hashCode();
  }

  public final boolean isPartialView() {
    return false;
  }

  /**
   * Writes one slot and returns the next free index; e.g. offset 3 returns 4.
   */
  public final int copyIntoArray(int offset, Object[] dst) {
    dst[offset] = element;
    return offset + 1;
  }

  public final ImmutableList<E> asList() {
    return ImmutableList.of(element);
  }

  @Override
  public final String toString() {
    String elementToString = element.toString();
    return new StringBuilder(CompatUtils.sizeHint(elementToString, 2))
        .append('[')
        .append(elementToString)
        .append(']')
        .toString();
  }
}
