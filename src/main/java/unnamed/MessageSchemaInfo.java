package unnamed;

/** What the runtime needs to know of a message class: its syntax, wire format and default instance. */
public interface MessageSchemaInfo {
    /** 1 for proto2, 2 for proto3. */
    int getSyntax();

    boolean isMessageSetWireFormat();

    ProtoMessage getDefaultInstance();
}
