/*
 * Registers a fixed set of object identifiers as a side effect of initializing this interface.
 * ZERO_VALUE and initialized are not compile-time constants, so the first read of either one
 * initializes the interface. That runs registerOids once and leaves initialized true.
 */
package unnamed;

/**
 * <p>
 * Registers a fixed set of object identifiers during interface initialization.
 * </p>
 */
public interface OidRegistry {
    /**
     * Always zero.
     */
    int ZERO_VALUE = zeroValue();

    /**
     * @return zero
     */
    static int zeroValue() {
        return 0;
    }

    /**
     * Set once the identifiers below have been registered.
     */
    boolean initialized = registerOids();

    /**
     * Registers each listed identifier in turn and returns true on completion. An exception thrown
     * here would fail initialization of the interface.
     */
    static boolean registerOids() {
        new ObjectIdentifier("2.5.4.3").register();
        new ObjectIdentifier("2.5.4.6").register();
        new ObjectIdentifier("2.5.4.7").register();
        new ObjectIdentifier("2.5.4.8").register();
        new ObjectIdentifier("2.5.4.10").register();
        new ObjectIdentifier("2.5.4.11").register();
        new ObjectIdentifier("2.5.4.20").register();
        new ObjectIdentifier("2.5.4.41").register();
        new ObjectIdentifier("2.5.4.97").register();
        new ObjectIdentifier("1.3.14.3.2.26").register();

        new ObjectIdentifier("1.3.36.3.2.1").register();

        new ObjectIdentifier("1.3.36.3.3.1.2").register();

        new ObjectIdentifier("2.5.8.1.1").register();

        // id-pkix and children
        ObjectIdentifier elliptic_curve = new ObjectIdentifier("1.3.6.1.5.5.7");

        // Derives child identifiers of elliptic_curve for the listed arcs.
        elliptic_curve.branch("6.30");
        elliptic_curve.branch("6.31");
        elliptic_curve.branch("6.32");
        elliptic_curve.branch("6.33");
        elliptic_curve.branch("1");

        // Extensions.

        new ObjectIdentifier("2.5.29");

        // id_ad is built from elliptic_curve and the arc "48", and its children "2" and "1" are
        // registered.
        ObjectIdentifier id_ad = new ObjectIdentifier(elliptic_curve, "48");
        new ObjectIdentifier(id_ad, "2").register();
        new ObjectIdentifier(id_ad, "1").register();

        return true;
    }
}
