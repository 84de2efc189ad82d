package unnamed;

/** Composite factory which selects factory based on precedence. */
public final class CompositeMessageFactory implements MessageFactory {
  /**
   * Array order is precedence: the first factory that supports a type answers for it.
   */
  public final MessageFactory[] factories;

  /**
   * The array is stored as passed, not copied.
   */
  public CompositeMessageFactory(MessageFactory... factories) {
    this.factories = factories;
  }

  @Override
  public boolean isSupported(Class<?> messageType) {
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public MessageInfo3 messageInfoFor(Class<?> messageType) {
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return factory.messageInfoFor(messageType);
      }
    }
    // Reached only when no factory supports the type, including when the array is empty.
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }
}
