package unnamed;

import java.util.HashMap;

/**
 * The one-time-signature formats a hash-based public key names by id (AeadKeyParams writes and
 * reads the id after the key type's): the SHA-256, 32-byte formats with Winternitz widths 1, 2, 4
 * and 8, ids 1 to 4.
 */
public final class KeyFormat {
    public static final KeyFormat W1 = new KeyFormat(1);
    public static final KeyFormat W2 = new KeyFormat(2);
    public static final KeyFormat W4 = new KeyFormat(3);
    public static final KeyFormat W8 = new KeyFormat(4);
    /** Lookup by id (boxed Integer keys); an unknown id gives null. */
    public static final HashMap<Object, KeyFormat> BY_ID = new HashMap<>();

    static {
        BY_ID.put(W1.id, W1);
        BY_ID.put(W2.id, W2);
        BY_ID.put(W4.id, W4);
        BY_ID.put(W8.id, W8);
    }

    public final int id;

    public KeyFormat(int id) {
        this.id = id;
    }
}
