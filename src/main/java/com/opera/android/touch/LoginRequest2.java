/*
 * POSTs an empty, token-authorized request to flow/profile-login and treats only a 204 reply as
 * success. It builds a CookieStore from that reply's Set-Cookie headers and the request URL, then
 * posts it to the executor for the cookie callback.
 */
package com.opera.android.touch;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.api.Callback;

import java.util.List;

import unnamed.Article;
import unnamed.AuthService;
import unnamed.Call;
import unnamed.CookieStore;
import unnamed.DispatchCallback5;
import unnamed.DispatchCallback8;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import okhttp3.RequestBody;
import unnamed.SetCookieTask;

/**
 * A {@link RestClient.RetryingCall} that logs in to the profile and passes the returned
 * cookies to a callback.
 */
public final class LoginRequest2 extends RestClient.RetryingCall {

    public final AuthService client;
    public final OperaAccessToken accessToken;
    public final Callback onCookies;

    public LoginRequest2(AuthService client, DispatchCallback5 callback,
            OperaAccessToken accessToken, DispatchCallback8 onCookies) {
        // RetryingCall is an inner class of RestClient, so the given client is the enclosing
        // instance the base call runs against.
        client.super(callback);
        this.client = client;
        this.accessToken = accessToken;
        this.onCookies = onCookies;
    }

    @Override
    public final Call newCall() {
        ClientConfig httpClient = (ClientConfig) client.clientFactory.get();
        final HttpRequest.Builder request = client.buildRequest("flow/profile-login",
                AuthService.authHeader(accessToken));
        request.method("POST", RequestBody.create(new byte[0]));
        return httpClient.newCall(request.build());
    }

    @Override
    public final boolean isSuccessful(Article response) {
        return response.code == 204;
    }

    @Override
    public final void handleResponse(Article response) {
        final List<String> cookies = response.headers.values("Set-Cookie");
        final CookieStore result =
                cookies.isEmpty() ? null : new CookieStore(response.request.url, cookies);
        postToExecutor(new SetCookieTask(onCookies, 13, result));
    }
}
