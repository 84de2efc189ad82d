package unnamed;

/**
 * Receives a fetch made for an ad creative, picked by kind. Kind 1 (NativeAdData, a VIDEO_16x9
 * creative's media URL): the media's length is kept as the length its cached file must have.
 */
public final class CreativeListener implements UrlRequest2.Listener {
    public final Object target;
    public final int kind;

    public CreativeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(byte[] response) {
        switch (kind) {
            case 1:
                ((NativeAdData.AdCreative) target).cacheLength = response != null ? response.length : 0;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
