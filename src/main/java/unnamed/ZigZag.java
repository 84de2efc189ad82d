/*
 * Maps zigzag unsigned form to signed by combining (val >>> 1) with -(val & 1) through XOR: 0→0,
 * 1→-1, 2→1, 3→-2.
 */
package unnamed;

public class ZigZag {
    public static int encodeInt(int val) {
        return -(val & 1) ^ val >>> 1;
    }

    public static long encodeLong(long val) {
        return -(val & 1L) ^ val >>> 1;
    }
}
