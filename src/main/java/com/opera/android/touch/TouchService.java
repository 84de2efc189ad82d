package com.opera.android.touch;

import java.util.Date;
import java.util.Map;

import unnamed.CallbackDispatcher5;
import unnamed.DeferredAction4;
import unnamed.DeviceCreatedCallback;
import unnamed.DeviceListCallback;
import unnamed.FailureCallback;
import unnamed.GroupCallback;
import unnamed.GroupErrorCallback;
import unnamed.PairingCallback;
import unnamed.PairingErrorCallback;
import unnamed.ResultForwarder;
import unnamed.ResultHandler;
import unnamed.ResultHandler4;
import unnamed.SessionCallback;
import unnamed.SwitchCallback2;
import unnamed.TokenCallback;
import unnamed.GroupErrorCallback;

/**
 * Each request returns a task that the caller can cancel. Arguments are listed in declaration
 * order.
 */
public interface TouchService extends TouchApi
{
    /**
     * Unlike the other requests, the failure callback comes before the success callback here,
     * followed by the three strings.
     */
    DeviceRepository.KeyStoreTask createDevice(FailureCallback failureCallback, DeviceCreatedCallback deviceCreatedCallback, String string, String string2, String string3);

    DeviceRepository.KeyStoreTask requestPairing(String string, PairingCallback pairingCallback, PairingErrorCallback pairingErrorCallback);

    DeviceRepository.KeyStoreTask requestAccount(Long l, ResultHandler4 resultHandler4, ResultForwarder resultForwarder);

    DeviceRepository.KeyStoreTask requestContent(SwitchCallback2 switchCallback2, ResultHandler resultHandler);

    DeviceRepository.KeyStoreTask requestGroup(long l, GroupCallback groupCallback, GroupErrorCallback groupErrorCallback);

    DeviceRepository.KeyStoreTask requestToken(TokenCallback tokenCallback, DeferredAction4 deferredAction4);

    /**
     * The five strings come first, then the success callback, then the failure callback.
     */
    DeviceRepository.KeyStoreTask requestSession(String string, String string2, String string3, String string4, String string5, SessionCallback sessionCallback, FailureCallback failureCallback);

    DeviceRepository.KeyStoreTask requestDeviceList(DeviceListCallback deviceListCallback, CallbackDispatcher5 callbackDispatcher5);

    interface Download {
        long getTimestamp();

        Map<String, String> getHeaders();

        long getSize();

        String getUrl();
    }

    interface Content {
        String getTitle();

        String getType();

        String getText();

        String getSenderId();

        String getThumbnailUrl();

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
