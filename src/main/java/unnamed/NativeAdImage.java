package unnamed;

import android.os.IInterface;

/** The ads service's INativeAdImage binder interface: one image of a native ad. */
public interface NativeAdImage extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
}
