package unnamed;

/**
 * Marker interface.
 */
public interface MessageMarker2<MessageType> {}
