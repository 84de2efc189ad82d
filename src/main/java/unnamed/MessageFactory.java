package unnamed;

/** Knows the layout of some message classes. */
public interface MessageFactory {
    boolean isSupported(Class<?> messageType);

    MessageSchemaInfo messageInfoFor(Class<?> messageType);
}
