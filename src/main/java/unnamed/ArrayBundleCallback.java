package unnamed;

/**
 * The callback of a request for a list of modules with its parameters bundle
 * (IRequestService.loadPlaces, code 8): it holds the pending result the service's answer completes.
 */
public abstract class ArrayBundleCallback extends RemoteTaskCallback<Void> {
    public ArrayBundleCallback(ContextProvider contextProvider, InstallCallback callback) {
        super(contextProvider, callback);
    }
}
