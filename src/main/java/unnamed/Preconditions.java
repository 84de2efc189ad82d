package unnamed;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments.
 */
public final class Preconditions {
    public static final IdentityFunction IDENTITY = new IdentityFunction();

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @throws NullPointerException if {@code reference} is null
     */
    public static void checkNotNull(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            // The message is passed as is; no placeholders are filled.
            throw new NullPointerException(errorMessageTemplate);
        }
    }

    /** The reference, when it is not null; else a NullPointerException with the message. */
    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that a value is greater than zero.
     *
     * @throws IllegalArgumentException if {@code value} is zero or negative
     */
    public static void checkPositive(int value, String owner) {
        if (value <= 0) {
            // For example, checkPositive(0, "count") gives "count > 0 required but it was 0".
            throw new IllegalArgumentException(owner + " > 0 required but it was " + value);
        }
    }

    /**
     * The index of a VPN status code (VpnController.getVpnStatus: 1 off, 2 on, 3 connecting, 4
     * failed) among the settings page's four states: 0 off, 1 on, 2 connecting, 3 failed. Any other
     * code gives -1, which the page's switches reject.
     */
    public static int stateIndex(int vpnStatus) {
        return vpnStatus >= 1 && vpnStatus <= 4 ? vpnStatus - 1 : -1;
    }

    public static final class IdentityFunction implements Mapper<Object, Object> {
        @Override
        public Object apply(Object element) {
            return element;
        }
    }
}
