/*
 * Sends a JSON body as a PATCH to devices/me through the owning repository's client, and runs
 * onSuccess on the executor once a response reaches handleResponse.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import unnamed.Article;
import unnamed.Call;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import unnamed.ClientConfig;
import okhttp3.RequestBody;

public final class UpdateDeviceRequest extends RestClient.RetryingCall {
    public final DeviceRepository owner;
    public final String deviceId;
    public final JsonObjectWrapper body;
    public final Runnable onSuccess;

    public UpdateDeviceRequest(
            DeviceRepository repository, Callback callback, String deviceName,
            JsonObjectWrapper body, Runnable onSuccess) {
        repository.super(callback);
        this.owner = repository;
        // The constructor's deviceName is kept as deviceId and later passed as buildRequest's
        // second argument.
        this.deviceId = deviceName;
        this.body = body;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Call newCall() {
        RestClient client = this.owner;
        ClientConfig okHttpClient = (ClientConfig) client.clientFactory.get();
        HttpRequest.Builder request = this.owner.buildRequest("devices/me", deviceId);
        request.method("PATCH",
                RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
        return okHttpClient.newCall(request.build());
    }

    @Override
    public final void handleResponse(Article response) {
        // The response body is never read; any response that reaches here counts as success.
        postToExecutor(onSuccess);
    }
}
