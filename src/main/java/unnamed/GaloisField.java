package unnamed;

/**
 * A finite field GF(2^m), built from its primitive polynomial: elements are the ints 0 .. size-1,
 * added by exclusive or and multiplied through log and exp tables.
 */
public final class GaloisField {
    public final int size;
    public final int[] expTable;
    public final int[] logTable;

    /** primitive: the field's primitive polynomial as bits (0x11D for GF(256)); size: 2^m. */
    public GaloisField(int primitive, int size) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    public boolean isElement(int a) {
        return a >= 0 && a < size;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException("Zero has no inverse");
        }
        return expTable[size - 1 - logTable[a]];
    }
}
