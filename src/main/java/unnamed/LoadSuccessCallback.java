package unnamed;

/**
 * A native ad's media loaded: the request gets back the listener it was made with (it held a
 * no-op listener while loading).
 */
public final class LoadSuccessCallback {
    public final NativeAdRequest request;
    public final AdListener listener;

    public LoadSuccessCallback(NativeAdRequest request, AdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public final void onLoaded() {
        request.listener = listener;
    }
}
