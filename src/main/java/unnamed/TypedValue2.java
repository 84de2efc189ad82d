/*
 * Immutable holder of a type code, a flag byte and a value. EMPTY has zero codes and a null value.
 */
package unnamed;

public final class TypedValue2 {
    public final byte typeCode;
    public final byte flags;
    public final Object value;

    // Static empty instance
    public static final TypedValue2 EMPTY = new TypedValue2((byte)0, 0, null);

    public TypedValue2(byte typeCode, int flags, Object value) {
        this.typeCode = typeCode;
        // Keeps only the low 8 bits of flags, so 300 becomes 44.
        this.flags = (byte) flags;
        this.value = value;
    }
}
