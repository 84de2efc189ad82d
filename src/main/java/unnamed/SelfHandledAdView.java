package unnamed;

/** A root ad view that handles its own clicks: NativeAdView2 sets no click listener on it. */
public interface SelfHandledAdView {
}
