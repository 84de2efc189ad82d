package unnamed;

/** Handles an ad item's messages (DelegatingHandler hands them to its dispatcher); no method is named. */
public interface MessageHandler {
}
