/*
 * Lookup tables that turn the ordinal of a protobuf field-type or Java-type enum constant into a
 * small positive case number, so that switch statements can branch on those enums with plain int
 * cases. Each table is sized by values().length. An entry left at 0 matches no case and falls
 * through to the default branch.
 */
package unnamed;
import com.google.protobuf.FieldType;
import com.google.protobuf.JavaType;

public final class EnumSwitchMaps {
    /**
     * FieldType ordinals map to 1 through 18 in the order listed below: DOUBLE gives 1 and ENUM
     * gives 18.
     */
    public static final int[] $SwitchMap$unnamed$ProtoFieldType = new int[FieldType.values().length];
    public static final int[] $SwitchMap$unnamed$ProtoJavaType;

    static {
        // Each store sits in its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError affects only that entry, which stays 0, and the rest of the table is
        // still filled.
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Built only after the first table is complete. Like the first table, it has one slot for
        // each constant.
        $SwitchMap$unnamed$ProtoJavaType = new int[JavaType.values().length];
        try {
            // The first six slots are written by fixed index rather than by a constant's ordinal.
            // Slots 0 to 5 therefore hold case numbers 1 to 6, whichever constants sit there.
            $SwitchMap$unnamed$ProtoJavaType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$ProtoJavaType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$ProtoJavaType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$ProtoJavaType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$ProtoJavaType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JavaType javaType = JavaType.INT;
            $SwitchMap$unnamed$ProtoJavaType[5] = 6;
        } catch (NoSuchFieldError e) {}
        // The last three cases are keyed by ordinal: BYTE_STRING maps to 7, ENUM to 8 and MESSAGE
        // to 9.
        try {
            $SwitchMap$unnamed$ProtoJavaType[JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoJavaType[JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoJavaType[JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
