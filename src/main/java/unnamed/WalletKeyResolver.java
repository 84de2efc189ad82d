/*
 * Mapper that turns a Wallet into its decrypted secret. map gets the decryptor lazily from the
 * initializer's key store and decodes the bytes with the platform default charset. It returns null
 * when decryption yields null, and apply delegates to map.
 */
package unnamed;

import com.opera.android.wallet.Wallet;
import com.opera.android.wallet2.WalletInitializer;

public final class WalletKeyResolver implements Mapper {
    public final WalletInitializer walletStore;

    public WalletKeyResolver(WalletInitializer wi) {
        this.walletStore = wi;
    }

    @Override
    public final Object apply(Object o) {
        return map(o);
    }

    @Override
    public final Object map(Object o) {
        Wallet wallet = (Wallet) o;
        final byte[] decrypt = ((Decryptor) this.walletStore.keyStore.lazyDecryptor.get()).decrypt(wallet.encryptedSecret);
        return (decrypt == null) ? null : new String(decrypt);
    }
}
