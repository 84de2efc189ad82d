package unnamed;

/** The parameters and listener a URL load is made with (UrlLoadTask.callback, DispatchRunnable5 kind 2). */
public final class LoadCallback2 {
    public final PageLoader.Params params;
    public final PageLoader.Listener listener;

    public LoadCallback2(PageLoader.Params params, PageLoader.Listener listener) {
        this.params = params;
        this.listener = listener;
    }
}
