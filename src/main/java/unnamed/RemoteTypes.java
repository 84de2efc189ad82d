package unnamed;

import com.opera.android.wallet.ens.RemoteType;

/** Keys of the contract value types (RemoteType) that the ENS callbacks name. */
public final class RemoteTypes {
    private RemoteTypes() {
    }

    public static final TypeKey<RemoteType.Address> ADDRESS = new TypeKey<>(RemoteType.Address.class);
}
