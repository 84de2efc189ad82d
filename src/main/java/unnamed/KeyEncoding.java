package unnamed;

import android.util.Base64;

import java.security.PublicKey;

/** Writes a device's public key in the PEM frame the Flow backend sends keys back in (DeviceRepository reads it). */
public final class KeyEncoding {
    private KeyEncoding() {
    }

    public static String encodePublicKey(PublicKey key) {
        return "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(key.getEncoded(), Base64.DEFAULT)
                + "-----END PUBLIC KEY-----\n";
    }
}
