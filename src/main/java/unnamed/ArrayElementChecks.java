package unnamed;

/** Checks that the first count elements of an array are set. */
public final class ArrayElementChecks {
    private ArrayElementChecks() {
    }

    public static Object[] checkElementsNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
