package unnamed;

/** Marks a measurement message or its builder (ProtoEventBuilder). */
public interface EventMessageOrBuilder {
}
