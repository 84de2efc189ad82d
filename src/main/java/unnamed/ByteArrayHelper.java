package unnamed;

import org.bouncycastle.util.Arrays;

/** Null-safe copies and content hashes of arrays, by BouncyCastle's Arrays. */
public final class ByteArrayHelper {
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] toBytes(byte[] data) {
        return Arrays.clone(data);
    }

    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashOf(int[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHash(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashBytes(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashInts(int[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashVector(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashMatrix(short[][] data) {
        return Arrays.hashCode(data);
    }
}
