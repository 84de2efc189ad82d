/*
 * POSTs a JSON body to the encryption-keys endpoint for one group. Once the server answers 201, it
 * runs onSuccess through the repository's executor.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import unnamed.Article;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

public final class PostEncryptionKeysRequest extends RestClient.RetryingCall {
    public final DeviceRepository owner;
    public final String groupId;
    public final JsonObjectWrapper body;
    public final Runnable onSuccess;

    public PostEncryptionKeysRequest(DeviceRepository repository, Callback errorCallback, String groupId, JsonObjectWrapper body, Runnable onSuccess) {
        repository.super(errorCallback);
        owner = repository;
        this.groupId = groupId;
        this.body = body;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Call newCall() {
        RestClient client = owner;
        ClientConfig config = (ClientConfig) client.clientFactory.get();
        HttpRequest.Builder builder = client.buildRequest("encryption-keys", groupId, new String[0]);
        builder.method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
        return config.newCall(builder.build());
    }

    @Override
    public final boolean isSuccessful(Article response) {
        // Only 201 counts; any other code, even 200, is not a success here.
        return response.code == 201;
    }

    @Override
    public final void handleResponse(Article response) {
        // onSuccess gets no response data.
        postToExecutor(onSuccess);
    }
}
