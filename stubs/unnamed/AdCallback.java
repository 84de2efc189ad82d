package unnamed;

/**
 * STAND-IN for the Google Mobile Ads SDK's ad callback (an outside SDK): told when a load fails.
 * It is a binder-side object of the SDK (TaggedValue carries it with its loader).
 */
public abstract class AdCallback extends BarcodeWriterBase {
    /** A load failed (AdLoader reports a remote error as code 0 "Internal Error."). */
    public void onLoadFailed(AdFailure failure) {
    }
}
