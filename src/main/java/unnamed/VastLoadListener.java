package unnamed;

/** Hears a VAST ad's preload: loaded goes to the success callback, failed to the failure callback. */
public final class VastLoadListener {
    public final LoadSuccessCallback successCallback;
    public LoadFailureCallback failureCallback;

    public VastLoadListener(LoadSuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public final void onLoaded() {
        successCallback.onLoaded();
    }

    public final void onFailed(AdError error) {
        if (failureCallback != null) {
            failureCallback.onFailed(error);
        }
    }
}
