package unnamed;

/**
 * Object identifiers of the post-quantum key algorithms (the values Bouncy Castle's PQC keys use).
 */
public final class ObjectIdentifiers {
    public static final ObjectIdentifier mcEliece = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    public static final ObjectIdentifier mcElieceCca2 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    public static final ObjectIdentifier RAINBOW = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    public static final ObjectIdentifier sphincs256 = new ObjectIdentifier("1.3.6.1.4.1.22554.2.1");
    /** SHA-256 (NIST), the digest of the LMS parameter sets (ButtonSize). */
    public static final ObjectIdentifier DEFAULT = new ObjectIdentifier("2.16.840.1.101.3.4.2.1");

    private ObjectIdentifiers() {
    }
}
