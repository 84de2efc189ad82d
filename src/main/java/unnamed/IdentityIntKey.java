/*
 * A hash key pairing an object reference with an int. Two keys are equal only for the same source
 * instance (compared with ==) and the same value.
 */
package unnamed;

public final class IdentityIntKey {
    public final Object source;
    public final int value;

    public IdentityIntKey(RequestSource requestSource, int value) {
        this.source = requestSource;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }
        IdentityIntKey identityIntKey = (IdentityIntKey) obj;
        return this.source == identityIntKey.source && this.value == identityIntKey.value;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash so hashing agrees with the == equality. For example, identity
        // hash 2 and value 5 give 131075; overflow simply wraps.
        return (System.identityHashCode(this.source) * 65535) + this.value;
    }
}
