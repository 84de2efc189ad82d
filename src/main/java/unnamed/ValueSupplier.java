/*
 * A raw Supplier whose default getValue always returns null, whatever get returns.
 */
package unnamed;

public interface ValueSupplier extends java.util.function.Supplier {
    /** Supplies the value. */
    Object get();

    public default Object getValue() {
        return null;
    }
}
