package unnamed;

import java.io.IOException;

/**
 * Abstract message operations. Most parameters are typed Object, so callers get no compile-time
 * check of the message type.
 */
public abstract class MessageSchema3<T, B> {
    public abstract MessageBuilder getMutableBuilder(Object message);
    public abstract MessageBuilder getBuilder(Object message);
    public abstract int getSerializedSize(T message);
    public abstract int getFieldCount(T message);
    public abstract void makeImmutable(Object message);
    public abstract MessageBuilder mergeBuilders(Object destBuilder, Object sourceBuilder);
    public abstract void writeTo(Object message, T builder);
    public abstract void readFrom(Object message, MessageWriter writer) throws IOException;
    public abstract void readFromStream(Object message, MessageWriter writer) throws IOException;
    public abstract void writeLong(int fieldNumber, long value, Object message);

    /** The unknown fields kept in message. */
    public abstract T getFromMessage(Object message);

    /** Replaces the unknown fields kept in message. */
    public abstract void setToMessage(Object message, T fields);

    /** The unknown fields of both, other's after message's. */
    public abstract T merge(T message, T other);

    /** Writes the fields as MessageSet items. */
    public abstract void writeAsMessageSetTo(T fields, Object writer) throws IOException;

    /** The size of the fields written as MessageSet items. */
    public abstract int getSerializedSizeAsMessageSet(T fields);
}
