/*
 * Declares the device API: three operations that take callbacks for their outcome and return a
 * DeviceRepository.KeyStoreTask, plus the Device, Peer and ClientInfo views that callers read.
 * DefaultDevice implements Device.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.security.PublicKey;
import java.util.Date;

public interface TouchApi {
    DeviceRepository.KeyStoreTask signInDevice(String challenge, Runnable onSignedIn, Callback onError);

    DeviceRepository.KeyStoreTask pairDevice(String token, Callback onPaired, Callback onError);

    DeviceRepository.KeyStoreTask createSession(Device peer, Callback onCreated, Runnable onComplete, byte[] inviteCode);

    public static interface Device {
        String getId();

        String getName();

        String getDescription();

        String getModel();

        /**
         * DefaultDevice answers this from its runtime type, true only for
         * DeviceRepository.AuthenticatedDevice instances.
         */
        boolean isConnecting();

        Date getCreatedAt();

        PublicKey getPublicKey();

        com.google.common.collect.ImmutableSet<String> getCapabilities();

        public String getGroupId();
    }

    public static interface Peer {
        String getId();

        String getToken();
    }

    public interface ClientInfo {
        String getPlatform();

        String getAppName();

        String getAppVersion();
    }
}
