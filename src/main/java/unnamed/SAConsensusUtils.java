package unnamed;

import java.util.Arrays;

/** Equality of the coefficient arrays of Rainbow keys. */
public final class SAConsensusUtils {
    private SAConsensusUtils() {
    }

    public static boolean vectorsEqual(short[] a, short[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean matricesEqual(short[][] a, short[][] b) {
        return Arrays.deepEquals(a, b);
    }
}
