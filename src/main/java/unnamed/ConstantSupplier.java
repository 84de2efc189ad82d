/*
 * Supplies the same object it was given at construction, every time. Equality and hash code follow
 * that held value, so two suppliers of equal values, or both of null, are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable, com.google.common.base.Supplier<Object> {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ConstantSupplier) {
            Object otherValue = ((ConstantSupplier) other).value;
            // This test is null-safe: it is true for the same reference, including both null, or
            // when a non-null value equals the other.
            return this.value == otherValue || (this.value != null && this.value.equals(otherValue));
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public String toString() {
        String valueString = String.valueOf(value);
        // The 22 extra characters are the 21 of "Suppliers.ofInstance(" plus the closing ")".
        StringBuilder builder = new StringBuilder(22 + valueString.length());
        builder.append("Suppliers.ofInstance(");
        builder.append(valueString);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public Object get() {
        return this.value;
    }
}
