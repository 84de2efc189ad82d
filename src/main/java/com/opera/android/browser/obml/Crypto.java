/*
 * Gives native code an AES-CTR cipher built from a raw key, plus a way to run bytes through it.
 * The cipher object carries the counter state between update calls, so chunks must be fed in
 * stream order.
 */
package com.opera.android.browser.obml;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.chromium.base.annotations.CalledByNative;

public class Crypto {
    @CalledByNative
    public static Cipher createAesCtr(byte[] key) {
        try {
            SecretKeySpec k = new SecretKeySpec(key, "AES");
            IvParameterSpec params = new IvParameterSpec(new byte[16]);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, k, params);
            return cipher;
        } catch (Throwable t) {
            // Any failure, such as a key length AES rejects, surfaces as an unchecked exception.
            throw new RuntimeException(t);
        }
    }

    @CalledByNative
    public static byte[] update(Cipher cipher, byte[] data, int offset, int length) {
        return cipher.update(data, offset, length);
    }
}
