/*
 * Contract for messages that compare to their own type and offer build, merge, clear and
 * immutability steps plus conversion to a protobuf MessageLite.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface CompletableMessage<T extends CompletableMessage<T>> extends Comparable<T> {
    void build();

    void markImmutable();

    MessageBuilder mergeFrom(MessageBuilder builder, ProtoMessage message);

    void clear();

    void finish();

    UnknownFieldSet getUnknownFields();

    MessageLite toMessage();
}
