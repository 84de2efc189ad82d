/*
 * Sends a token-authorized POST with an empty body to the "delete" path through the client's HTTP
 * client, and retries as RestClient.RetryingCall decides. Once a reply counts as successful, it
 * posts the given Runnable to the executor.
 */
package com.opera.android.touch;

import com.opera.android.oauth2.OperaAccessToken;

import unnamed.Article;
import unnamed.AuthService;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import okhttp3.RequestBody;
import unnamed.SwitchCallback5;
import unnamed.UiTaskRunner;

/**
 * A {@link RestClient.RetryingCall} that posts a delete request.
 */
public final class DeleteRequest extends RestClient.RetryingCall {

    public final AuthService client;
    public final OperaAccessToken accessToken;
    public final Runnable onDone;

    public DeleteRequest(AuthService client, SwitchCallback5 callback,
            OperaAccessToken accessToken, UiTaskRunner onDone) {
        // RetryingCall is an inner class of RestClient, so the given client becomes the enclosing
        // instance that the base call runs against.
        client.super(callback);
        this.client = client;
        this.accessToken = accessToken;
        this.onDone = onDone;
    }

    @Override
    public final Call newCall() {
        ClientConfig httpClient = (ClientConfig) client.clientFactory.get();
        final HttpRequest.Builder request = client.buildRequest("delete",
                AuthService.authHeader(accessToken));
        request.method("POST", RequestBody.create(new byte[0]));
        return httpClient.newCall(request.build());
    }

    @Override
    public final boolean isSuccessful(Article response) {
        // Only 204 No Content counts as success; any other code, including 200, does not.
        return response.code == 204;
    }

    @Override
    public final void handleResponse(Article response) {
        postToExecutor(onDone);
    }
}
