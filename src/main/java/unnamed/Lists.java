/*
 * Builds list views that reverse or map another list without copying it, plus two ArrayList
 * factories. reverse and transform choose the view class: RandomAccess sources get RandomAccess
 * views so indexed loops stay cheap, and reversing a ReversedList hands back its backing list. The
 * views read through to the source, and clear, remove and the reversed writes go straight to it,
 * so size always matches the source. ReversedList maps view index i to backing index size - 1 - i,
 * and its iterator drives the backing iterator in the opposite direction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public final class Lists {

    /**
     * Live reversed view that holds the list it was given, not a copy, and translates every
     * operation onto it.
     */
    public static class ReversedList<T> extends AbstractList<T> {
        public final List<T> backingList;

        public ReversedList(List<T> list) {
            // Throws NullPointerException here for a null list instead of at first use.
            list.getClass();
            this.backingList = list;
        }

        /**
         * Turns a backing cursor position into a view cursor position: with size 5, backing
         * position 5 (past the last element) is view position 0. Cursor positions run from 0 to
         * size inclusive, so the mapping is size - i rather than size - 1 - i.
         */
        public static int reverseIndex(ReversedList reversedList, int i) {
            int size = reversedList.size();
            ObjectUtils.checkPositionIndex(i, size);
            return size - i;
        }

        @Override // java.util.AbstractList, java.util.List
        public final void add(int i, T t) {
            int size = size();
            ObjectUtils.checkPositionIndex(i, size);
            this.backingList.add(size - i, t);
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final void clear() {
            this.backingList.clear();
        }

        @Override // java.util.AbstractList, java.util.List
        public final T get(int i) {
            int size = size();
            ObjectUtils.checkElementIndex(i, size);
            return this.backingList.get((size - 1) - i);
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.List
        public final Iterator<T> iterator() {
            return listIterator();
        }

        @Override // java.util.AbstractList, java.util.List
        public final ListIterator<T> listIterator(int i) {
            int size = size();
            ObjectUtils.checkPositionIndex(i, size);
            final ListIterator<T> listIterator = this.backingList.listIterator(size - i);
            return new ListIterator<T>() {
                // Set by both next() and previous() and cleared by add() and remove(), so remove()
                // and set() work only after a move that came since the last add() or remove().
                public boolean nextCalled;

                @Override // java.util.ListIterator
                public final void add(T t) {
                    // The backing add leaves its cursor after the new element; stepping back puts
                    // that element before the view's cursor, so the view's next() still returns
                    // the element that followed, as the ListIterator contract requires.
                    ListIterator listIterator2 = listIterator;
                    listIterator2.add(t);
                    listIterator2.previous();
                    this.nextCalled = false;
                }

                @Override // java.util.ListIterator, java.util.Iterator
                public final boolean hasNext() {
                    return listIterator.hasPrevious();
                }

                @Override // java.util.ListIterator
                public final boolean hasPrevious() {
                    return listIterator.hasNext();
                }

                @Override // java.util.ListIterator
                public final T next() {
                    if (hasNext()) {
                        this.nextCalled = true;
                        return listIterator.previous();
                    }
                    throw new NoSuchElementException();
                }

                @Override // java.util.ListIterator
                public final int nextIndex() {
                    // Converted through reverseIndex, which also bounds-checks the backing
                    // position.
                    int nextIndex = listIterator.nextIndex();
                    return ReversedList.reverseIndex(ReversedList.this, nextIndex);
                }

                @Override // java.util.ListIterator
                public final T previous() {
                    if (hasPrevious()) {
                        this.nextCalled = true;
                        return listIterator.next();
                    }
                    throw new NoSuchElementException();
                }

                @Override // java.util.ListIterator
                public final int previousIndex() {
                    return nextIndex() - 1;
                }

                @Override // java.util.ListIterator, java.util.Iterator
                public final void remove() {
                    ObjectUtils.checkState("no calls to next() since the last call to remove()", this.nextCalled);
                    listIterator.remove();
                    this.nextCalled = false;
                }

                @Override // java.util.ListIterator
                public final void set(T t) {
                    if (!this.nextCalled) {
                        throw new IllegalStateException();
                    }
                    listIterator.set(t);
                }
            };
        }

        @Override // java.util.AbstractList, java.util.List
        public final T remove(int i) {
            int size = size();
            ObjectUtils.checkElementIndex(i, size);
            return this.backingList.remove((size - 1) - i);
        }

        @Override // java.util.AbstractList
        public final void removeRange(int fromIndex, int toIndex) {
            subList(fromIndex, toIndex).clear();
        }

        @Override // java.util.AbstractList, java.util.List
        public final T set(int i, T t) {
            int size = size();
            ObjectUtils.checkElementIndex(i, size);
            return this.backingList.set((size - 1) - i, t);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int size() {
            return this.backingList.size();
        }

        @Override // java.util.AbstractList, java.util.List
        public final List<T> subList(int fromIndex, int toIndex) {
            // View range [fromIndex, toIndex) is backing range [size - toIndex, size - fromIndex) reversed again: with size
            // 5, subList(1, 3) reverses backing subList(2, 4), giving backing elements 3 and 2.
            ObjectUtils.checkPositionIndexes(fromIndex, toIndex, size());
            int size = size();
            ObjectUtils.checkPositionIndex(toIndex, size);
            int size2 = size();
            ObjectUtils.checkPositionIndex(fromIndex, size2);
            return Lists.reverse(this.backingList.subList(size - toIndex, size2 - fromIndex));
        }
    }

    /**
     * Adds only the RandomAccess marker, so callers that test for it treat get() as cheap, as it
     * is when the backing list's get() is.
     */
    public static final class ReversedRandomAccessList<T> extends ReversedList<T> implements RandomAccess {
        public ReversedRandomAccessList(List<T> list) {
            super(list);
        }
    }

    /**
     * Mapped view of a list without RandomAccess; the iterator maps each element whenever it is
     * read and stores nothing. clear() empties the source itself.
     */
    public static final class TransformedSequentialList<F, T> extends AbstractSequentialList<T> implements Serializable {
        public final List<F> source;
        public final Mapper<? super F, ? extends T> mapper;

        public TransformedSequentialList(List<F> list, Mapper<? super F, ? extends T> mapper) {
            list.getClass();
            this.source = list;
            this.mapper = mapper;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final void clear() {
            this.source.clear();
        }

        @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
        public final ListIterator<T> listIterator(int i) {
            final ListIterator<F> listIterator = this.source.listIterator(i);
            final Mapper<? super F, ? extends T> mapper = this.mapper;
            return new MappingListIterator<F, T>(listIterator) {
                @Override // unnamed.MappingListIterator
                public final T map(F f) {
                    return mapper.apply(f);
                }
            };
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int size() {
            return this.source.size();
        }
    }

    /**
     * Mapped view for RandomAccess sources: get(i) maps source element i on every call, so any
     * work the mapper does is repeated on each read.
     */
    public static final class TransformedRandomAccessList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
        public final List<F> source;
        public final Mapper<? super F, ? extends T> mapper;

        public TransformedRandomAccessList(List<F> list, Mapper<? super F, ? extends T> mapper) {
            list.getClass();
            this.source = list;
            this.mapper = mapper;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final void clear() {
            this.source.clear();
        }

        @Override // java.util.AbstractList, java.util.List
        public final T get(int i) {
            return this.mapper.apply(this.source.get(i));
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final boolean isEmpty() {
            return this.source.isEmpty();
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.List
        public final Iterator<T> iterator() {
            return listIterator();
        }

        @Override // java.util.AbstractList, java.util.List
        public final ListIterator<T> listIterator(int i) {
            final ListIterator<F> listIterator = this.source.listIterator(i);
            final Mapper<? super F, ? extends T> mapper = this.mapper;
            return new MappingListIterator<F, T>(listIterator) {
                @Override // unnamed.MappingListIterator
                public final T map(F f) {
                    return mapper.apply(f);
                }
            };
        }

        @Override // java.util.AbstractList, java.util.List
        public final T remove(int i) {
            // Removes the original element from the source and returns the mapped form of it.
            return this.mapper.apply(this.source.remove(i));
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int size() {
            return this.source.size();
        }
    }

    public static <E> ArrayList<E> newArrayListFrom(Iterable<? extends E> iterable) {
        // A Collection is copied with one constructor call, which sizes the array from it; any
        // other Iterable is walked with its iterator into a list that grows as needed.
        ArrayList<E> arrayList;
        iterable.getClass();
        if (iterable instanceof Collection) {
            arrayList = new ArrayList<>((Collection) iterable);
        } else {
            Iterator<? extends E> it = iterable.iterator();
            arrayList = new ArrayList<>();
            IterableUtils.addAll(arrayList, it);
        }
        return arrayList;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayOf(E... elements) {
        // Throws NullPointerException for a null array.
        elements.getClass();
        int length = elements.length;
        MathUtils.checkNonNegative(length, "arraySize");
        // Capacity leaves room to grow: 5 plus the count plus a tenth of it, so 20 elements give
        // 27. The sum is computed as a long and clamped to the int range so a huge count cannot
        // wrap around.
        long capacity = length + 5L + (length / 10);
        int clampedCapacity = capacity > Integer.MAX_VALUE ? Integer.MAX_VALUE : capacity < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) capacity;
        ArrayList<E> list = new ArrayList<>(clampedCapacity);
        Collections.addAll(list, elements);
        return list;
    }

    public static <T> List<T> reverse(List<T> list) {
        // An ImmutableList is reversed with Guava's own reverse view.
        if (list instanceof ImmutableList) {
            return ((ImmutableList<T>) list).reverse();
        }
        // Reversing a reversed view returns its backing list, so reverse(reverse(x)) is x itself
        // rather than a double wrapper.
        if (list instanceof ReversedList) {
            return ((ReversedList) list).backingList;
        }
        if (list instanceof RandomAccess) {
            return new ReversedRandomAccessList(list);
        }
        return new ReversedList(list);
    }

    public static AbstractList transform(List list, Mapper mapper) {
        // Choosing by RandomAccess keeps get(i) cheap for array-backed sources; other lists get a
        // sequential view, whose get walks an iterator.
        if (list instanceof RandomAccess) {
            return new TransformedRandomAccessList(list, mapper);
        }
        return new TransformedSequentialList(list, mapper);
    }
}
