package unnamed;

/**
 * Range checks shared by the byte strings.
 */
public final class ByteStringBase {
    private ByteStringBase() {
    }

    /**
     * Checks that start..end lies within 0..size and returns its length, end - start.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) >= 0) {
            return length;
        }
        if (start < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
        }
        if (end < start) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
        }
        throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
    }
}
