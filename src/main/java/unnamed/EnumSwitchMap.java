/*
 * Precomputed tables that turn enum ordinals into small case numbers for switch statements: an
 * entry of 0 means no case, and 1, 2 or 3 picks a case.
 */
package unnamed;

public final class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldJavaType = new int[FieldJavaType.values().length];
    public static final int[] fieldMap;

    static {
        // Each write sits in its own try, so a missing enum constant, which raises
        // NoSuchFieldError, skips only that entry.
        try {
            $SwitchMap$unnamed$FieldJavaType[FieldJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$FieldJavaType[FieldJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FieldJavaType voidType = FieldJavaType.VOID;
            $SwitchMap$unnamed$FieldJavaType[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        fieldMap = new int[ConcatUtil.create(4).length];
        try {
            fieldMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
