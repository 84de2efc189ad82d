package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An ASN.1 object identifier ("1.3.6.1.5.5.7.48.1"), encoded by Bouncy Castle's; register() keeps
 * one shared instance of each identifier.
 */
public class ObjectIdentifier extends ASN1ObjectIdentifier {

    public ObjectIdentifier(String identifier) {
        super(identifier);
    }

    /** The identifier of the arc branch under parent. */
    public ObjectIdentifier(ObjectIdentifier parent, String branch) {
        super(parent.getId() + "." + branch);
    }

    @Override
    public ObjectIdentifier branch(String branch) {
        return new ObjectIdentifier(this, branch);
    }

    public boolean matches(ObjectIdentifier other) {
        return equals(other);
    }

    public boolean isEqualTo(ObjectIdentifier other) {
        return equals(other);
    }

    /** Keeps this identifier in the shared pool, so later look-ups of the same arc find it. */
    public ASN1ObjectIdentifier register() {
        return intern();
    }
}
