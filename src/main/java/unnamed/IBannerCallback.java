package unnamed;

import android.os.IInterface;

/** The ads service's callback for a bidding banner ad load, across the binder. */
public interface IBannerCallback extends IInterface {
}
