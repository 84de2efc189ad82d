package unnamed;

/**
 * One connection of a MessengerIpcClient. Its requests go through a MessengerRequestClient made on
 * the first request (the client's context is set by then). Once the service could not be bound the
 * connection is closed: the request it was sending has failed, and later ones are refused (enqueue
 * answers false) so that the client opens a new connection for them.
 */
public final class IpcConnection {
    public final MessengerIpcClient client;
    public MessengerRequestClient connection;
    public boolean closed;

    public IpcConnection(MessengerIpcClient client) {
        this.client = client;
    }

    public synchronized boolean enqueue(ServiceRequest<?> request) {
        if (closed) {
            return false;
        }
        if (connection == null) {
            connection = new MessengerRequestClient(client.appContext);
        }
        if (!connection.send(request)) {
            closed = true;
        }
        return true;
    }
}
