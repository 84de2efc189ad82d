package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Publishes the wallet account's current state; null until the account is loaded. */
public final class WalletAccountSource {
    public final MutableLiveData<WalletData> state = new MutableLiveData<>();
}
