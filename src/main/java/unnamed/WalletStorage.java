package unnamed;

/**
 * The wallet's secure key storage, which the unlock manager keeps for the wallet it guards.
 */
public interface WalletStorage {
}
