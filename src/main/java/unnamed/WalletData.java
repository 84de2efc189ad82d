package unnamed;

/**
 * The current state of the user's wallet account, as WalletRpc.accountSource publishes it
 * (SupplierTask2 reads it for every id above 5).
 */
public class WalletData {
}
