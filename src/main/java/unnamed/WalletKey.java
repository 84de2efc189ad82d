/*
 * Identifies a wallet request on a chain id, with equals and hashCode both based on the two
 * fields.
 */
package unnamed;

import com.opera.android.wallet2.WalletRequest;

public final class WalletKey {

    public final WalletRequest walletAccount;
    public final int chainId;

    public WalletKey(int id, WalletRequest account) {
        this.walletAccount = account;
        this.chainId = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletKey)) {
            return false;
        }
        WalletKey other = (WalletKey) o;
        // Two keys are equal only if ObjectUtils.areEqual accepts their accounts and their chain
        // ids are the same int.
        return ObjectUtils.areEqual(this.walletAccount, other.walletAccount) && this.chainId == other.chainId;
    }

    @Override
    public final int hashCode() {
        // Example: chainId 1 with an account hash of 2 gives 1 + 2 * 31 = 63.
        return Integer.hashCode(this.chainId) + this.walletAccount.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "";
    }

}
