/*
 * Holds an algorithm identifier and a flag as interface constants; both are set once, when the
 * interface is initialized, by static helpers that build identifiers from dotted-decimal strings.
 */
package unnamed;

public interface AlgorithmOids {
    /**
     * Interface fields are implicitly static and final, so this initializer runs before the one on
     * the next line, in declaration order.
     */
    ObjectIdentifier ALGORITHM_OIDS = createOids();
    boolean extrasRegistered = registerExtraOids();

    // Instantiates OIW algorithm identifiers; only the last one is kept
    static ObjectIdentifier createOids() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    static boolean registerExtraOids() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
