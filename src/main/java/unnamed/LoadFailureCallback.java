package unnamed;

/** A native ad's media failed to load: the listener the request was made with hears the error. */
public final class LoadFailureCallback {
    public final NativeAdRequest request;
    public final AdListener listener;

    public LoadFailureCallback(NativeAdRequest request, AdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public final void onFailed(AdError error) {
        request.listener = listener;
        listener.onFailed(error);
    }
}
