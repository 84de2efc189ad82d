package unnamed;

/**
 * The value a PushSessionFactory creates (kind 0). ByteStringUtils is a static helper class, so
 * the push session's object stands under this numbered name.
 */
public final class ByteStringUtils4 {
    public final int kind;

    public ByteStringUtils4(int kind) {
        this.kind = kind;
    }
}
