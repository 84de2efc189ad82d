/*
 * Abstract operations on the unknown-field set kept for messages of type T: subclasses create,
 * merge and size such sets, read and write them through a FieldStream, attach them to a message
 * and make them immutable.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageSchema5<T, B> {
    public abstract void addVarint(int i, long j, Object obj);

    public abstract UnknownFieldSet getBuilderFromMessage(Object obj);

    public abstract int getSerializedSize(T t);

    public abstract int getSerializedSizeAsMessage(T t);

    public abstract void makeImmutable(Object obj);

    public abstract UnknownFieldSet mergeMessages(Object obj, Object obj2);

    public abstract UnknownFieldSet newBuilder();

    public abstract void readFrom(Object obj, FieldStream stream) throws IOException;

    public abstract void setToMessage(Object obj, T t);

    public abstract void writeTo(Object obj, FieldStream stream) throws IOException;
}
