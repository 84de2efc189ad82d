/*
 * Sends a JSON signup body to flow/signup without an access token and passes the returned token to
 * onToken. newCall builds the POST, and parseJson extracts the token and posts it to the executor
 * inside a TaskRunnable3.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.AuthService;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.DispatchCallback;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;
import unnamed.TaskRunnable3;

/**
 * Posts the signup body to flow/signup and passes the returned token to onToken.
 */
public final class SignupRequest
        extends RestClient.JsonCallTask
{
    public final AuthService authService;
    public final JsonObjectWrapper body;
    public final Callback onToken;

    public SignupRequest(
            AuthService authService,
            DispatchCallback callback,
            JsonObjectWrapper body,
            Callback onToken)
    {
        // authService is the enclosing instance for the inner JsonCallTask superclass and must be
        // non-null.
        authService.super(callback);
        this.authService = authService;
        this.body = body;
        this.onToken = onToken;
    }

    @Override
    public Call newCall()
    {
        // buildRequest gets null here, where the other AuthService requests pass an authorization
        // header value. body must be non-null, because its toString() is called directly.
        return ((ClientConfig) authService.clientFactory.get()).newCall(authService
                .buildRequest("flow/signup", null)
                .method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE))
                .build());
    }

    @Override
    public void parseJson(JsonObjectWrapper response)
            throws JSONException
    {
        // A response without a "token" string fails with JSONException, and onToken is not
        // called.
        String token = response.getString("token");
        postToExecutor(new TaskRunnable3(onToken, 8, token));
    }
}
