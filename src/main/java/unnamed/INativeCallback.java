package unnamed;

import android.os.IInterface;

/** The ads service's callback for a bidding native ad load, across the binder. */
public interface INativeCallback extends IInterface {
}
