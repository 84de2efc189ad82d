package unnamed;

/**
 * The base of a kind-numbered helper (TouchChildDrawer, kind 0: draws a dragged list child).
 * C3: the first-commit ByteStringUtils is a final utility class with a private constructor.
 */
public class ByteStringUtils3 {
    public final int kind;

    public ByteStringUtils3(int kind) {
        this.kind = kind;
    }
}
