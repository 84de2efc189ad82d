package com.opera.android.wallet;

/**
 * A row of the wallets table (Migration12To13: id, secret, imported, passphrase_ack, ext_id): here
 * its secret as stored, encrypted (WalletKeyResolver decrypts it).
 */
public final class Wallet {
    public final byte[] encryptedSecret;

    public Wallet(byte[] encryptedSecret) {
        this.encryptedSecret = encryptedSecret;
    }
}
