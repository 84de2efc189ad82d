/*
 * Marker interface with no members, parameterized by a message type.
 */
package unnamed;

public interface TypedMessage<MessageType> {}
