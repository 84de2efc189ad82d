package unnamed;

/** Array argument checks. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Every one of the first length elements must be non-null. */
    public static Object[] validate(int length, Object... array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
