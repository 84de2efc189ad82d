package unnamed;

import android.os.IInterface;

/** The ads service's callback for a bidding rewarded ad load, across the binder. */
public interface IRewardedCallback extends IInterface {
}
