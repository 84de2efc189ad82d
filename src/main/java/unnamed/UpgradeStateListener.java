package unnamed;

/** Told when the two flags of the app upgrade state change (AddressListObserver updates the upgrade message's view). */
public interface UpgradeStateListener {
    void onFlagsChanged(boolean first, boolean second);
}
