package unnamed;

/** A value known only by its int code (SpecialFrame is code 11). */
public class IntCodeBase {
    public final int code;

    public IntCodeBase(int code) {
        this.code = code;
    }
}
