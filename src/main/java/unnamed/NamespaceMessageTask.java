/*
 * When run, delivers one message to the listener the dispatcher has registered for the task's
 * namespace, passing the dispatcher's device along; a namespace with no listener is only logged.
 */
package unnamed;

public final class NamespaceMessageTask implements Runnable {
    public final NamespaceDispatcher dispatcher;
    public final String namespace;
    public final String message;

    public NamespaceMessageTask(NamespaceDispatcher namespaceDispatcher, String namespace, String message) {
        this.dispatcher = namespaceDispatcher;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        NamespaceMessaging.MessageListener listener;
        NamespaceDispatcher namespaceDispatcher = this.dispatcher;
        // The lookup holds the listeners map's lock, but the listener is called only after that
        // lock is released.
        synchronized (namespaceDispatcher.listeners) {
            listener = namespaceDispatcher.listeners.get(this.namespace);
        }
        if (listener != null) {
            listener.onMessage(namespaceDispatcher.device, this.namespace, this.message);
        } else {
            NamespaceDispatcher.logger.log("Discarded message for unknown namespace '%s'", this.namespace);
        }
    }
}
