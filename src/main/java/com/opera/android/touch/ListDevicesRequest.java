/*
 * Requests the devices of one user id through the owning repository and delivers the parsed list
 * to devicesCallback via the executor.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.Call;
import unnamed.CallbackDispatcher7;
import unnamed.JsonObjectWrapper;
import unnamed.ClientConfig;

public final class ListDevicesRequest extends RestClient.JsonCallTask {
    public final DeviceRepository owner;
    public final String userId;
    public final Callback devicesCallback;

    public ListDevicesRequest(DeviceRepository repository, Callback callback, Callback devicesCallback, String userId) {
        // The qualified super call binds this task to its DeviceRepository and gives the base the
        // error callback.
        repository.super(callback);
        this.owner = repository;
        this.userId = userId;
        this.devicesCallback = devicesCallback;
    }

    @Override
    public final Call newCall() {
        DeviceRepository repository = this.owner;
        ClientConfig client = (ClientConfig) repository.clientFactory.get();
        // No method is set, so the request keeps the builder's default.
        return client.newCall(repository.buildRequest("devices", this.userId).build());
    }

    @Override
    public final void parseJson(JsonObjectWrapper json) throws JSONException {
        ArrayList devices = new ArrayList<>();
        // The authenticated device parseDeviceList returns is ignored here; only the list,
        // possibly empty, is passed on.
        DeviceRepository.parseDeviceList(json, devices);
        postToExecutor(new CallbackDispatcher7(1, this.devicesCallback, devices));
    }
}
