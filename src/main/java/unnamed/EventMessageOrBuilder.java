package unnamed;

/** Marks a measurement message builder (ProtoEventBuilder). */
public interface EventMessageOrBuilder {
}
