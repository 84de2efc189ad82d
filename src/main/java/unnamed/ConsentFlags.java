package unnamed;

/** Consents as flags. */
public final class ConsentFlags {
    private ConsentFlags() {
    }

    /** Whether every flag of the wanted ones is set. */
    public static boolean has(int flags, int wanted) {
        return (flags & wanted) == wanted;
    }
}
