/*
 * Holds the provider that TouchDevices casts to SecureCipher to encrypt and decrypt keys kept in
 * preferences.
 */
package com.opera.android.touch;

import unnamed.Provider4;

public final class CryptoFactoryImpl
        implements TouchDevices.CryptoFactory
    {

        public final Provider4 cipherProvider;

        public CryptoFactoryImpl(Provider4 provider4)
        {
            cipherProvider = provider4;
        }

    }
