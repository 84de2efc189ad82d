/*
 * Posts a JSON body to the "devices" endpoint, using the retrying call machinery of the owning
 * DeviceRepository. The repository builds the request and supplies the HTTP client. Only a 201
 * reply counts as success: its JSON becomes DeviceRepository.DeviceCredentials, which is handed to
 * onCreated through the executor. Other codes and failures reach the error callback through
 * RetryingCall.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.Article;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.CodedError;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;
import unnamed.RunnableTask2;

public final class DevicesRequest extends RestClient.JsonCallTask {
    public final DeviceRepository parent;
    public final JsonObjectWrapper body;
    public final Callback onCreated;

    public DevicesRequest(DeviceRepository repository, Callback<CodedError> callback, JsonObjectWrapper body, Callback onCreated) {
        // repository.super makes this repository the enclosing RestClient of the inner
        // JsonCallTask, so executor and buildRequest inside RetryingCall resolve against it.
        repository.super(callback);
        this.parent = repository;
        this.body = body;
        this.onCreated = onCreated;
    }

    @Override
    public final Call newCall() {
        // A null authorization means no Authorization header is sent.
        HttpRequest.Builder builder = this.parent.buildRequest("devices", null);
        builder.method("POST", RequestBody.create(this.body.toString(), RestClient.JSON_MEDIA_TYPE));
        return ((ClientConfig) this.parent.clientFactory.get())
                .newCall(builder.build());
    }

    @Override
    public final boolean isSuccessful(Article response) {
        // This replaces RetryingCall's default check for 200.
        return response.code == 201;
    }

    @Override
    public final void parseJson(JsonObjectWrapper jsonObjectWrapper) throws JSONException {
        DeviceRepository.DeviceCredentials credentials = new DeviceRepository.DeviceCredentials(jsonObjectWrapper);
        this.postToExecutor(new RunnableTask2(this.onCreated, 16, credentials));
    }
}
