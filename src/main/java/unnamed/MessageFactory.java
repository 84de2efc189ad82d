package unnamed;

/** Knows the layout of some message classes. */
public interface MessageFactory {
    boolean isSupported(Class<?> messageType);

    MessageInfo3 messageInfoFor(Class<?> messageType);
}
