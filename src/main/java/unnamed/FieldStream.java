package unnamed;

/**
 * The stream of encoded fields a message's unknown fields are read from or written to
 * (MessageSchema5.readFrom and writeTo take one). No caller uses a member of it yet.
 */
public interface FieldStream {
}
