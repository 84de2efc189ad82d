package com.opera.android.touch;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * This device's registration with the pairing service: its id and auth token and its key pair.
 * TouchDevices keeps them in preferences and hands this view of them to the requests.
 */
public interface TouchKeyStore {
    String getAuthToken();

    String getDeviceId();

    PrivateKey getPrivateKey();

    PublicKey getPublicKey();
}
