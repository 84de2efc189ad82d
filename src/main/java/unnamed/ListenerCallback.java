package unnamed;

/**
 * The callback of a listener registration with the module install service
 * (IRequestService.registerListener, code 6): it holds the pending result the service's answer
 * completes.
 */
public abstract class ListenerCallback extends RemoteTaskCallback<Void> {
    public ListenerCallback(ContextProvider contextProvider, InstallCallback callback) {
        super(contextProvider, callback);
    }
}
