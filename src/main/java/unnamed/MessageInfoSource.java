package unnamed;

/** Gives the schema info of the message classes it supports (a protobuf runtime copy's MessageInfoFactory). */
public interface MessageInfoSource {
    boolean isSupported(Class<?> messageType);

    MessageSchemaInfo messageInfoFor(Class<?> messageType);
}
