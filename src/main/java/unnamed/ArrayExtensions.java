/*
 * Static helpers over arrays that each walk the array once or hand it to System.arraycopy or
 * Arrays. They differ in how they treat an empty array: first and firstInt throw
 * NoSuchElementException, while the OrNull min and max methods return null. toList and toSet
 * choose a result by length: a shared empty instance for zero elements, a singleton for one, and a
 * fresh copy otherwise, so only the copies can be changed without affecting other callers. toSet
 * fills its LinkedHashSet through addAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.internal.Symbol;

public class ArrayExtensions extends ArrayUtils {
    public static final <T> T first(T[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static final Float maxOrNullFloat(Float[] array) {
        if (array.length == 0) {
            return null;
        }
        float max = array[0].floatValue();
        // IntRange is inclusive, so this visits indices 1 through length - 1; for a one-element
        // array the range 1..0 is empty and array[0] is returned. Math.max yields NaN once any
        // element is NaN, and a null element throws NullPointerException on unboxing. Example: [3,
        // 7, 5] gives 7.
        IntIterator iterator = new IntRange(1, array.length - 1).iterator();
        while (iterator.hasNext()) {
            float e = array[iterator.nextInt()].floatValue();
            max = Math.max(max, e);
        }
        return max;
    }

    public static final Float minOrNullFloat(Float[] array) {
        if (array.length == 0) {
            return null;
        }
        float min = array[0].floatValue();
        // Same walk as maxOrNullFloat; Math.min also returns NaN if any element is NaN. Example:
        // [3, 7, 5] gives 3.
        IntIterator iterator = new IntRange(1, array.length - 1).iterator();
        while (iterator.hasNext()) {
            float e = array[iterator.nextInt()].floatValue();
            min = Math.min(min, e);
        }
        return min;
    }

    public static final Integer minOrNullInt(int[] array) {
        if (array.length == 0) {
            return null;
        }
        int min = array[0];
        // Plain comparison replaces min only with a strictly smaller value; [4, -2, 9] gives -2.
        IntIterator iterator = new IntRange(1, array.length - 1).iterator();
        while (iterator.hasNext()) {
            int e = array[iterator.nextInt()];
            if (min > e) {
                min = e;
            }
        }
        return min;
    }

    /**
     * Takes any HashSet, so toSet can pass its LinkedHashSet; a duplicate element is dropped and
     * the first occurrence keeps its place.
     */
    public static final void addAll(HashSet hashSet, Object[] array) {
        for (Object element : array) {
            hashSet.add(element);
        }
    }

    public static final <T> List<T> toList(T[] objects) {
        switch (objects.length) {
            case 0:
                return EmptyLists.INSTANCE;
            case 1:
                return Collections.singletonList(objects[0]);
            default:
                // Two or more elements get a new ArrayList copy, so later writes to the list and
                // to the array stay independent.
                return toArrayList(objects);
        }
    }

    public static final ArrayList toArrayList(Object[] objects) {
        // Arrays.asList only wraps the array; the ArrayList constructor copies it into a separate,
        // resizable list.
        return new ArrayList(Arrays.asList(objects));
    }

    public static final <T> Set<T> toSet(T[] objects) {
        int length = objects.length;
        if (length != 0) {
            if (length != 1) {
                // Insertion order follows the array; ViewFinder.mapCapacity sizes the set from the
                // element count.
                LinkedHashSet linkedHashSet = new LinkedHashSet(ViewFinder.mapCapacity(objects.length));
                addAll(linkedHashSet, objects);
                return linkedHashSet;
            } else {
                return Collections.singleton(objects[0]);
            }
        }
        return EmptySets.INSTANCE;
    }

    /**
     * Linear search: a null elem matches only a null slot by ==, and any other elem is compared
     * with ObjectUtils.areEqual. index becomes -1 when no slot matches, so the result is true
     * exactly when a match was found before the end.
     */
    public static final <T> boolean contains2(T[] array, T elem) {
        int index = 0;
        if (elem == null) {
            int length = array.length;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                } else if (array[index] == null) {
                    break;
                } else {
                    index++;
                }
            }
        } else {
            int length2 = array.length;
            while (true) {
                if (index >= length2) {
                    index = -1;
                    break;
                } else if (ObjectUtils.areEqual(elem, array[index])) {
                    break;
                } else {
                    index++;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Copies src from startIndex up to but not including endIndex into dest, starting at index 0;
     * an endIndex below startIndex gives a negative length, which System.arraycopy rejects with
     * IndexOutOfBoundsException.
     */
    public static void copyBytes(byte[] src, byte[] dest, int startIndex, int endIndex) {
        System.arraycopy(src, startIndex, dest, 0, endIndex - startIndex);
    }

    /**
     * mask bits 2, 4 and 8 replace destinationOffset, startIndex and endIndex with 0, 0 and
     * source.length; bit 1 changes nothing. Example: mask 12 copies all of source into dst at
     * destinationOffset.
     */
    public static void copyInto(Object[] source, Object[] dst, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        System.arraycopy(source, startIndex, dst, destinationOffset, endIndex - startIndex);
    }

    public static void fill(Object[] array, Symbol consensusMarker) {
        // Every slot from 0 to the end gets the same marker reference.
        Arrays.fill(array, 0, array.length, consensusMarker);
    }

    /**
     * Keeps the non-null elements in array order in a new list; an all-null or empty array yields
     * an empty list.
     */
    public static final ArrayList filterNotNull(Object[] objects) {
        ArrayList arrayList = new ArrayList();
        for (Object element : objects) {
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    public static final int firstInt(int[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
