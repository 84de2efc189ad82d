/*
 * Self-typed comparable message contract that also exposes its field metadata, schema, presence
 * and unknown fields.
 */
package unnamed;

public interface ComparableMessage<T extends ComparableMessage<T>> extends Comparable<T> {

    FieldType getDescriptor();

    boolean hasPresence();

    JavaType getCodec();

    boolean isInitializedState();

    int getNumber();

    ProtoSchema getSchema();

    UnknownFieldSet getUnknownFields();

}
