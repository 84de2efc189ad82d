package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher and signature helpers for the device-to-device messages: AES for the shared-key
 * payloads, RSA for keys sent to one device. Every helper gives null (or false) instead of
 * throwing when the platform refuses the key, data or algorithm.
 */
public final class CryptoUtils {
    public static final Companion Companion = new Companion();

    /** Kept for callers that name the holder object; every helper is static. */
    public static final class Companion {
        private Companion() {
        }
    }

    private CryptoUtils() {
    }

    /**
     * An AES cipher in the given Cipher mode (1 encrypt, 2 decrypt): GCM with a 128-bit tag, or
     * CBC with PKCS#5 padding when cbc is set. The IV is used as given.
     */
    public static Cipher createAesCipher(int mode, SecretKeySpec key, byte[] iv, boolean cbc) {
        try {
            Cipher cipher;
            if (cbc) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(mode, key, new IvParameterSpec(iv));
            } else {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(mode, key, new GCMParameterSpec(128, iv));
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** An RSA public key from its X.509 (DER) encoding. */
    public static PublicKey decodePublicKey(byte[] encoded) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Whether signature is a valid signature of data by key under the named algorithm. */
    public static boolean verifySignature(byte[] data, byte[] signature, PublicKey key, String algorithm) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Encrypts (mode 1) or decrypts (mode 2) data with an RSA key, OAEP padding. */
    public static byte[] rsaCrypt(int mode, byte[] data, Key key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
