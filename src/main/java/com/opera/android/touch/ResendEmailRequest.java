/*
 * Posts an empty request to resend-email-verification with the access token as authorization. Only
 * 204 No Content counts as success, after which onSent is posted to the executor. As a
 * RetryingCall, newCall builds a fresh request each time it is invoked.
 */
package com.opera.android.touch;

import com.opera.android.oauth2.OperaAccessToken;

import java.net.HttpURLConnection;

import unnamed.Article;
import unnamed.AuthService;
import unnamed.Call;
import unnamed.ClientConfig;
import okhttp3.RequestBody;
import unnamed.ResultRouter;

public final class ResendEmailRequest
        extends RestClient.RetryingCall
{
    public final AuthService authService;
    public final OperaAccessToken accessToken;
    public final Runnable onSent;

    public ResendEmailRequest(
            AuthService authService,
            ResultRouter callback,
            OperaAccessToken accessToken,
            Runnable resumeTask)
    {
        // authService is the enclosing instance for the inner RetryingCall superclass and must be
        // non-null.
        authService.super(callback);
        this.authService = authService;
        this.accessToken = accessToken;
        // The constructor argument named resumeTask is stored as onSent and is the only thing run
        // after a successful response.
        onSent = resumeTask;
    }

    @Override
    public Call newCall()
    {
        // The access token becomes the Authorization header through AuthService.authHeader.
        return ((ClientConfig) authService.clientFactory.get()).newCall(authService
                .buildRequest("resend-email-verification",
                        AuthService.authHeader(accessToken))
                .method("POST", RequestBody.create(new byte[0]))
                .build());
    }

    @Override
    public boolean isSuccessful(Article response)
    {
        // A 200 response, with or without a body, does not count as success here.
        return response.code == HttpURLConnection.HTTP_NO_CONTENT;
    }

    @Override
    public void handleResponse(Article response)
    {
        postToExecutor(onSent);
    }
}
