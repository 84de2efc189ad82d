/*
 * Array equality and hashing that skip null elements, plus a shared SENTINEL object. The static
 * block also looks up the UTF-8 and ISO-8859-1 charsets.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ObjectArrays {
    public static final Object SENTINEL;

    public static boolean arraysEqual(Object[] a, Object[] b) {
        // A null array is treated as empty.
        int lenA = a != null ? a.length : 0;
        int lenB = b != null ? b.length : 0;
        int i = 0;
        int j = 0;
        // Compares the non-null elements of both arrays in order, ignoring nulls.
        while (true) {
            while (i < lenA && a[i] == null) i++;
            while (j < lenB && b[j] == null) j++;

            boolean endA = i >= lenA;
            boolean endB = j >= lenB;

            if (endA && endB) {
                return true;
            }
            // One array ran out of non-null elements first. Example: [x, null, y] equals [null, x,
            // y], but [x, y] does not equal [x].
            if (endA != endB) {
                return false;
            }
            if (!a[i].equals(b[j])) {
                return false;
            }

            i++;
            j++;
        }
    }

    public static int hashArray(Object[] array) {
        int len = array != null ? array.length : 0;
        int result = 0;
        for (int i = 0; i < len; i++) {
            Object obj = array[i];
            if (obj != null) {
                // Nulls are skipped here as in arraysEqual, so arrays that arraysEqual treats as
                // equal hash alike. For example, [x, null, y] and [x, y] both give 31 * hash(x) +
                // hash(y).
                result = result * 31 + obj.hashCode();
            }
        }
        return result;
    }

    static {
        Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        SENTINEL = new Object();
    }
}
