package unnamed;

/** A remote service's client; its listener, when set, is told the status (TaskRunnable6). */
public class RemoteClient {
    public RemoteListener listener;
}
