package unnamed;

/** The process-wide right to take one tab out of its activity; {@link TokenHolder} holds it. */
public interface Token {
}
