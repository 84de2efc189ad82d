/*
 * Implements MessageInfoFactory4 for GeneratedMessage subclasses by asking each class's default
 * instance to build its message info through the invoke method.
 */
package unnamed;

/** Provides the message info of generated message classes. */
public final class MessageInfoFactory3 implements MessageInfoFactory4 {
  /**
   * Shared instance; the class holds no state, so one instance serves all callers.
   */
  public static final MessageInfoFactory3 instance = new MessageInfoFactory3();

  @Override
  public PagedSource getMessageInfo(Class<?> messageType) {
    if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
      throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
    }
    try {
      return (PagedSource)
          GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class))
              .invoke(GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
    } catch (Exception e) {
      // Any failure while getting or invoking the default instance is rethrown unchecked, with the
      // type name and the original cause.
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }

  @Override
  public boolean isSupported(Class<?> messageType) {
    // Same check getMessageInfo applies first, so a caller can test a type before asking for it.
    return GeneratedMessage.class.isAssignableFrom(messageType);
  }
}
