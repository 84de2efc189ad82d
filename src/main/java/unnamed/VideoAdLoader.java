package unnamed;

import android.content.Context;

/**
 * Loads a native video ad's media for its request; the success callback hears when it is in, the
 * failure callback when it failed.
 */
public final class VideoAdLoader {
    public final Context context;
    public final NativeAdRequest request;
    public final VideoAdSpec spec;
    public final LoadSuccessCallback successCallback;
    public LoadFailureCallback failureCallback;

    public VideoAdLoader(Context context, NativeAdRequest request, VideoAdSpec spec, LoadSuccessCallback successCallback) {
        this.context = context;
        this.request = request;
        this.spec = spec;
        this.successCallback = successCallback;
    }
}
