/*
 * Lookup tables map enum ordinals to small case numbers for switch statements: one for ValueType
 * and one sized by EnumOrdinals.values(4). Entries that are never set stay 0. Each store has its
 * own try, so a NoSuchFieldError for a missing constant skips only that entry.
 */
package unnamed;

public final class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$ValueType = new int[ValueType.values().length];
    public static final int[] ordinalSwitchMap;

    static {
        try {
            $SwitchMap$unnamed$ValueType[ValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ValueType[ValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Reading VOID makes a missing constant throw NoSuchFieldError before the fixed index
            // is written.
            ValueType voidType = ValueType.VOID;
            // 6 is the ordinal of VOID
            $SwitchMap$unnamed$ValueType[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        ordinalSwitchMap = new int[EnumOrdinals.values(4).length];
        try {
            // Fixed ordinals 3, 1 and 0 map to cases 1, 2 and 3 in turn.
            ordinalSwitchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalSwitchMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
