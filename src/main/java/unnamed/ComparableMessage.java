package unnamed;

/**
 * Self-typed message, comparable only with its own type, exposing schema and codec.
 */
public interface ComparableMessage<T extends ComparableMessage<T>> extends Comparable<T> {

    ProtoDescriptor getDescriptor();

    boolean hasPresence();

    ProtoCodec getCodec();

    boolean isInitializedState();

    int getNumber();

    ProtoSchema getSchema();

    ProtoUnknownFields getUnknownFields();

}
