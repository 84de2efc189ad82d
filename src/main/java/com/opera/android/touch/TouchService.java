package com.opera.android.touch;

import java.util.Date;
import java.util.Map;

import unnamed.CallbackDispatcher5;
import unnamed.ResultCallback;
import unnamed.KindCallback;
import unnamed.GroupRefreshCallback;
import unnamed.DeviceCallback;
import unnamed.AccountCallback;
import unnamed.DeferredAction4;
import unnamed.GroupCallback;
import unnamed.ResultForwarder;
import unnamed.ResultHandler;
import unnamed.ResultHandler4;
import unnamed.SwitchCallback2;
import unnamed.TokenCallback;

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
    DeviceRepository.KeyStoreTask createDevice(SwitchCallback2 failureCallback, com.opera.api.Callback deviceCreatedCallback, String string, String string2, String string3);

    DeviceRepository.KeyStoreTask requestPairing(String string, TokenCallback pairingCallback, AccountCallback pairingErrorCallback);

    DeviceRepository.KeyStoreTask requestAccount(Long l, ResultHandler4 resultHandler4, ResultForwarder resultForwarder);

    DeviceRepository.KeyStoreTask requestContent(ResultCallback switchCallback2, ResultHandler resultHandler);

    DeviceRepository.KeyStoreTask requestGroup(long l, GroupRefreshCallback groupCallback, GroupCallback groupErrorCallback);

    DeviceRepository.KeyStoreTask requestToken(KindCallback tokenCallback, DeferredAction4 deferredAction4);

    /**
     * The five strings come first, then the success callback, then the failure callback.
     */
    DeviceRepository.KeyStoreTask requestSession(String string, String string2, String string3, String string4, String string5, DeviceCallback sessionCallback, SwitchCallback2 failureCallback);

    DeviceRepository.KeyStoreTask requestDeviceList(com.opera.api.Callback deviceListCallback, CallbackDispatcher5 callbackDispatcher5);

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
