package unnamed;

/** Helpers for the app's int-valued enums: value n stands for the constant of ordinal n - 1. */
public final class IntEnums {
    private IntEnums() {
    }

    /** The values 1..count of an int-valued enum of count constants. */
    public static int[] values(int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = i + 1;
        }
        return result;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
