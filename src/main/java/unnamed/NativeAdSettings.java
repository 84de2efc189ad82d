package unnamed;

/**
 * A native ad request's options, as AdLoader2.Builder.setNativeAdOptions packs them into the
 * options parcel: image assets, orientation, ad-choices corner, video options, media aspect ratio.
 */
public final class NativeAdSettings {
    public boolean returnUrlsForImageAssets;
    public int imageOrientation;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;
    public AdOptions videoOptions;
    public boolean customMuteThisAdRequested;
    public int mediaAspectRatio;
}
