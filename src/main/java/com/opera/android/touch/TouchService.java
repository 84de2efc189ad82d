/*
 * Adds to TouchApi the server requests that each return a cancellable
 * DeviceRepository.KeyStoreTask and take callbacks for their results and errors. It also declares
 * the read-only shapes of downloads, content items, groups, pairing tokens and access tokens.
 */
package com.opera.android.touch;

import java.util.Date;
import java.util.Map;

import com.opera.api.Callback;


public interface TouchService extends TouchApi
{
    DeviceRepository.KeyStoreTask createDevice(Callback failureCallback, Callback deviceCreatedCallback, String pairingCode, String deviceName, String info);

    DeviceRepository.KeyStoreTask requestPairing(String response, Callback pairingCallback, Callback pairingErrorCallback);

    DeviceRepository.KeyStoreTask requestAccount(Long category, Callback resultHandler4, Callback resultForwarder);

    DeviceRepository.KeyStoreTask requestContent(Callback switchCallback2, Callback resultHandler);

    DeviceRepository.KeyStoreTask requestGroup(long id, Callback groupCallback, Callback groupErrorCallback);

    /**
     * Unlike the other requests, the second argument here is a Runnable, not a Callback.
     */
    DeviceRepository.KeyStoreTask requestToken(Callback tokenCallback, Runnable deferredAction4);

    /**
     * The five strings are passed through as given; only the two callbacks follow them.
     */
    DeviceRepository.KeyStoreTask requestSession(String string, String string2, String string3, String string4, String string5, Callback sessionCallback, Callback failureCallback);

    DeviceRepository.KeyStoreTask requestDeviceList(Callback deviceListCallback, Callback callbackDispatcher5);

    /**
     * A download's address, headers, size and timestamp.
     */
    interface Download {
        long getTimestamp();

        Map<String, String> getHeaders();

        long getSize();

        String getUrl();
    }

    interface ContentItem {
        String getTitle();

        String getCategory();

        String getDescription();

        String getAuthor();

        String getImage();

        String getContentUrl();

        long getId();
    }

    interface Group {
        String getGroupName();

        String getGroupKind();

        String getGroupDescription();

        long getId();
    }

    interface TokenInfo {
        String getToken();

        Date getCreated();

        long getExpiry();
    }

    interface AccessToken {
        long getExpiresIn();

        Date getExpiryDate();

        String getToken();
    }
}
