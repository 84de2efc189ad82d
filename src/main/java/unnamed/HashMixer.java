package unnamed;

/**
 * Mixes one more int into a running 32-bit hash (one block step of MurmurHash3).
 */
public final class HashMixer {
    private HashMixer() {}

    public static int mix(int hash, int value) {
        int k = value * 0xcc9e2d51;
        k = Integer.rotateLeft(k, 15) * 0x1b873593;
        int h = Integer.rotateLeft(hash ^ k, 13);
        return h * 5 + 0xe6546b64;
    }
}
