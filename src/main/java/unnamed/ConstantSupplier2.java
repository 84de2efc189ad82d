/*
 * A supplier that always returns the value it was built with, and equals another such supplier
 * whose value is equal, null included.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier2 implements Serializable, Supplier2 {
    public final Object value;

    public ConstantSupplier2(Object val) {
        this.value = val;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier2) {
            Object a = this.value;
            Object b = ((ConstantSupplier2) obj).value;
            // Two null values count as equal; otherwise the non-null value decides through its own
            // equals.
            return a == b || (a != null && a.equals(b));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }

    @Override
    public final Object get() {
        return value;
    }
}
