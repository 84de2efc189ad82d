package unnamed;

import android.os.IInterface;

/** The binder the ad service hands an RTB load with (RtbAdapterStub); the listeners keep it. */
public interface CallbackBinders extends IInterface {
}
