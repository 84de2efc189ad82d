package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Makes a new AES/GCM key in the key store under the descriptor's alias, for SecureCipher when
 * no key stands there yet. The alternate key is StrongBox-backed; where that is not possible,
 * generate returns null and SecureCipher retries with the standard key.
 */
public final class FreshKeyFactory {
    public final SecureCipher.KeyStoreWrapper holder;
    public final SecureCipher.KeyDescriptor keyDescriptor;
    public final boolean forceAlternate;

    public FreshKeyFactory(SecureCipher.KeyStoreWrapper holder, SecureCipher.KeyDescriptor keyDescriptor, boolean forceAlternate) {
        this.holder = holder;
        this.keyDescriptor = keyDescriptor;
        this.forceAlternate = forceAlternate;
    }

    /** Sizes as SecureCipher.keySizes: largest first, a size the generator rejects moves on. */
    public final SecretKey generate() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, holder.keyStore.getProvider());
        for (int keySize : SecureCipher.keySizes) {
            KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(keyDescriptor.alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(keySize);
            if (forceAlternate) {
                spec.setIsStrongBoxBacked(true);
            }
            try {
                generator.init(spec.build());
                return generator.generateKey();
            } catch (GeneralSecurityException | ProviderException | IllegalArgumentException e) {
                if (forceAlternate) {
                    return null;
                }
            }
        }
        return null;
    }
}
