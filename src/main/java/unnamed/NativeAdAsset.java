package unnamed;

/** An asset of a native ad (its images: NativeAdImages); nothing is asked of it. */
public interface NativeAdAsset {
}
