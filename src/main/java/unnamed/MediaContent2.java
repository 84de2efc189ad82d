package unnamed;

import android.os.IInterface;

/**
 * The media content of a native ad as the ads service hands it over a binder (IMediaContent);
 * NativeAdViewDelegateStub receives it. Not the MediaContent an ad session is made from.
 */
public interface MediaContent2 extends IInterface {
}
