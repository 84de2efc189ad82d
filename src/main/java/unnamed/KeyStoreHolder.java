/*
 * Produces a wrapper around the loaded Android key store, or null when the store cannot be
 * obtained or loaded.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class KeyStoreHolder extends ActivityWrapper {

    @Override
    public final Object create() {
        SecureCipher.KeyStoreWrapper wrapper = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            try {
                // load(null) loads the provider-backed store without an input stream; any load
                // failure returns null, the same result as an unavailable store.
                keyStore.load(null);
            } catch (CertificateException | IOException | NoSuchAlgorithmException e) {
                // the key store is not wrapped if loading failed
                return null;
            }
            wrapper = new SecureCipher.KeyStoreWrapper(keyStore);
        } catch (KeyStoreException e) {
            // no key store available
        }
        return wrapper;
    }
}
