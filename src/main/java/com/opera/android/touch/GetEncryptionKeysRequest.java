/*
 * Fetches encryption keys for one device from the encryption-keys endpoint. The parsed
 * DeviceRepository.EncryptedMessage goes to resultCallback through the repository's executor.
 * Errors go to the callback given to JsonCallTask.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.DeferredAction4;
import unnamed.JsonObjectWrapper;

public final class GetEncryptionKeysRequest extends RestClient.JsonCallTask {
    public final DeviceRepository owner;
    public final String type;
    public final String deviceId;
    public final Callback resultCallback;

    public GetEncryptionKeysRequest(DeviceRepository repository, Callback errorCallback, Callback callback, String type, String deviceId) {
        // JsonCallTask is an inner class of RestClient, so the repository is its enclosing
        // instance.
        repository.super(errorCallback);
        owner = repository;
        this.resultCallback = callback;
        this.type = type;
        this.deviceId = deviceId;
    }

    @Override
    public final Call newCall() {
        ArrayList<String> params1 = new ArrayList<String>();
        // The query is built as name/value pairs in one array: type=<type> when type is set, and
        // no parameters otherwise.
        if (type != null) {
            params1.add("type");
            params1.add(type);
        }
        RestClient client = owner;
        ClientConfig config = (ClientConfig) client.clientFactory.get();
        String[] params = params1.toArray(new String[0]);
        return config.newCall(client.buildRequest("encryption-keys", deviceId, params).build());
    }

    @Override
    public final void parseJson(JsonObjectWrapper json) throws JSONException {
        final DeviceRepository.EncryptedMessage encryptedMessage = new DeviceRepository.EncryptedMessage(json);
        postToExecutor(new DeferredAction4(resultCallback, 15, encryptedMessage));
    }
}
