/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over
 * FieldType and JavaType. Each slot is indexed by ordinal and holds a case number counting up from
 * 1; any slot never assigned stays 0, which matches no case.
 */
package unnamed;

public final class TypeSwitchMaps
{
    /**
     * Sized to the number of FieldType constants. For example, a switch on BOOL reads slot
     * BOOL.ordinal() and gets case 8.
     */
    public static final int[] $SwitchMap$unnamed$FieldType = new int[FieldType.values().length];
    public static final int[] $SwitchMap$unnamed$JavaType;

    static {
        // Each assignment has its own NoSuchFieldError handler, so a constant missing at run time
        // leaves only its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$FieldType[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldType[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // JavaType slots 0 to 5 are filled by position, so ordinals 0 to 5 map to cases 1 to 6;
        // the remaining three go through ordinal().
        $SwitchMap$unnamed$JavaType = new int[JavaType.values().length];
        try {
            $SwitchMap$unnamed$JavaType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$JavaType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$JavaType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$JavaType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$JavaType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$JavaType[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JavaType[JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JavaType[JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$JavaType[JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
