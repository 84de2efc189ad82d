package unnamed;

/**
 * The kind of a record field: the protocol buffer wire kinds (in their declared order, which
 * TypeSwitchMaps maps onto case numbers), then the kinds the serializable records name in their
 * field tables.
 */
public enum FieldType {
    DOUBLE,
    FLOAT,
    INT64,
    UINT64,
    INT32,
    FIXED64,
    FIXED32,
    BOOL,
    STRING,
    GROUP,
    MESSAGE,
    BYTES,
    UINT32,
    ENUM,
    SFIXED32,
    SFIXED64,
    SINT32,
    SINT64,
    DEFAULT,
    DEFAULT_TYPE,
    SCALAR,
    VALUE,
    OBJECT,
    GENERAL,
    TEXT,
    ENUM_TYPE,
    REPEATED,
    ZERO,
    LONG,
    FLAG,
    STANDARD,
    LIST,
    BOOLEAN
}
