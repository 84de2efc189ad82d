package unnamed;

import android.os.IInterface;

/** The ads service's INativeAdViewDelegateCreator binder interface. */
public interface NativeAdViewDelegateCreatorApi extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator";
}
