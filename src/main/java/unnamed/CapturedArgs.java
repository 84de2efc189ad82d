package unnamed;

/** Two values a pending call keeps for when it completes; kind tells which call. */
public final class CapturedArgs {
    public final Object first;
    public final int kind;
    public final Object second;

    public CapturedArgs(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
