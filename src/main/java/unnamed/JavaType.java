package unnamed;

/** The Java type of a protocol buffer field's value, as the message schemas switch on it. */
public enum JavaType {
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN,
    STRING,
    BYTE_STRING,
    ENUM,
    MESSAGE
}
