package unnamed;

/**
 * The ads service's unified native ad (binder descriptor UnifiedNativeAdLoadedStub.AD_DESCRIPTOR), the object the
 * ad-loaded listener delivers. The app calls nothing on it.
 */
public interface UnifiedNativeAdInterface extends Broadcast {
}
