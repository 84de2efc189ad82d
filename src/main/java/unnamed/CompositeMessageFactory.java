/*
 * Delegates message schema lookups to an ordered list of sources. The first source that reports
 * support for a type answers, and later ones are not asked. When no source supports the type,
 * messageInfoFor throws UnsupportedOperationException.
 */
package unnamed;

/** Composite factory which selects factory based on precedence. */
public final class CompositeMessageFactory implements MessageInfoSource {
  public final MessageInfoSource[] factories;

  public CompositeMessageFactory(MessageInfoSource... factories) {
    // Array order is the precedence; the array is kept exactly as passed.
    this.factories = factories;
  }

  @Override
  public boolean isSupported(Class<?> messageType) {
    for (MessageInfoSource factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public MessageSchemaInfo messageInfoFor(Class<?> messageType) {
    for (MessageInfoSource factory : factories) {
      if (factory.isSupported(messageType)) {
        return factory.messageInfoFor(messageType);
      }
    }
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }
}
