package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Self-bounded: T is the implementing message type, comparable to itself.
 */
public interface CompletableMessage<T extends CompletableMessage<T>> extends Comparable<T> {
    void build();

    void markImmutable();

    com.google.android.gms.internal.vision.a0.b mergeFrom(MessageBuilder builder, ProtoMessage message);

    void clear();

    void finish();

    UnknownFields getUnknownFields();

    MessageLite toMessage();
}
