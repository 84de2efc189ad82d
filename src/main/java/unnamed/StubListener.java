package unnamed;

/**
 * A failure listener that drops the failure, picked by kind (6: NativeAdData's video media fetch;
 * a failed fetch leaves the creative uncached).
 */
public final class StubListener implements UrlRequest2.ErrorListener {
    public final int kind;

    public StubListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Exception error) {
    }
}
