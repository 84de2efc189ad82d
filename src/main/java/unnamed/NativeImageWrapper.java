package unnamed;

/** One image of a native ad, as the ad's asset list holds it. */
public final class NativeImageWrapper {
    public final NativeAdImage image;

    public NativeImageWrapper(NativeAdImage image) {
        this.image = image;
    }
}
