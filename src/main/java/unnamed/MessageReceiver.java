package unnamed;

import java.io.Closeable;

/**
 * Takes the engine's messages (Mojo) one at a time; true when a message was taken. Implementations
 * name the method after their role (receive, handle, accept, onMessage, onResult, dispatch): each
 * name hands on to the next, so an implementation overrides exactly one of them and every name
 * reaches it.
 */
public interface MessageReceiver extends Closeable {

    /** Lets go of what the receiver holds; a receiver that holds nothing keeps this. */
    @Override
    default void close() {
    }

    default boolean receive(PrintableTab message) {
        return handle(message);
    }

    default boolean handle(PrintableTab message) {
        return accept(message);
    }

    default boolean accept(PrintableTab message) {
        return onMessage(message);
    }

    default boolean onMessage(PrintableTab message) {
        return onResult(message);
    }

    default boolean onResult(PrintableTab message) {
        return dispatch(message);
    }

    default boolean dispatch(PrintableTab message) {
        return receive(message);
    }
}
