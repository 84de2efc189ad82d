package unnamed;

/**
 * Serves the engine's requests for the app's services (MessageRouter): a request names the
 * service and brings the pipe to bind it to.
 */
public interface ServiceProvider2 {
    void onConnectionError(ConnectionError error);

    void close();

    void connectToService(String name, MojoMessage pipe);
}
