package unnamed;

/** Takes values one at a time (CallbackHandler2 hands each to its dispatcher). */
public interface EventConsumer {
    void accept(Object value);
}
