/*
 * OnboardingConfig subclass that carries one string. Equality and hashing depend on that string
 * alone, and a null value is allowed.
 */
package unnamed;

public final class ValueWrapper extends OnboardingConfig {
    public final String value;

    public ValueWrapper(String value) {
        super(true);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ValueWrapper)) return false;
        // Only the string is compared; state passed to the superclass through super(true) plays no
        // part.
        if (ObjectUtils.areEqual(this.value, ((ValueWrapper) obj).value)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, consistent with two null-valued wrappers being equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "";
    }
}
