package unnamed;

/** An ad record whose ad is measured (NativeAdView2 makes a measurement session for it). */
public interface TrackedAdRecord extends DeviceFilter {
}
