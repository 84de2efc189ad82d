/*
 * Value key made of a name, a chain id and an optional token. equals compares all three with
 * ObjectUtils.areEqual. hashCode requires non-null name and rpc and lets a null token add 0: name
 * hash 1, rpc hash 2 and no token give (2 + 31) * 31 = 1023. toString always returns an empty
 * string.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;

public final class WalletAccountKey {
    public final String name;
    public final WalletRpc.ChainId rpc;
    public final String token;

    public WalletAccountKey(String name, WalletRpc.ChainId rpc, String token) {
        this.name = name;
        this.rpc = rpc;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o_obj) {
        if (this == o_obj)
            return true;
        if (!(o_obj instanceof WalletAccountKey))
            return false;
        WalletAccountKey other = (WalletAccountKey) o_obj;
        return ObjectUtils.areEqual(this.name, other.name)
                && ObjectUtils.areEqual(this.rpc, other.rpc)
                && ObjectUtils.areEqual(this.token, other.token);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = (this.rpc.hashCode() + result) * 31;
        return result + (this.token == null ? 0 : this.token.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "";
    }
}
