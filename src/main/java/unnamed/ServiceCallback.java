package unnamed;

/**
 * The callback of a cancel request to the module install service (IRequestService.cancelRequest,
 * code 5): it holds the pending result the service's answer completes.
 */
public abstract class ServiceCallback extends RemoteTaskCallback<Void> {
    public ServiceCallback(ContextProvider contextProvider, InstallCallback callback) {
        super(contextProvider, callback);
    }
}
