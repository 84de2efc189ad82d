/*
 * Gives native code encryption and decryption of byte arrays through whatever SecureCipher
 * cipherProvider returns.
 */
package com.opera.android.utilities;

import com.opera.android.annotations.RequiredForTest;

import org.chromium.base.annotations.CalledByNative;

import unnamed.Provider4;
import unnamed.SecureCipher;

/**
 * Java bridge that lets native code encrypt and decrypt data.
 */
public class CryptoBridge {
    /**
     * Must be assigned before native code calls encrypt or decrypt; both read it on every call.
     */
    public static Provider4<SecureCipher> cipherProvider;

    @CalledByNative
    public static byte[] encrypt(byte[] data) {
        return cipherProvider.get().encrypt(data, false, false);
    }

    @CalledByNative
    public static byte[] decrypt(byte[] data) {
        return cipherProvider.get().decrypt(data);
    }
    
    @RequiredForTest
    public static void setTestMode(boolean enabled) {
        // Enabling test mode clears SecureCipher.legacyKeysDisabled, and disabling it sets that
        // flag.
        SecureCipher.legacyKeysDisabled = !enabled;
    }
}
