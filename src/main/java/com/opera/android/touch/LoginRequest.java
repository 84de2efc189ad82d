/*
 * Posts a login to flow/login with an Authorization header built from the access token and an
 * optional JSON body, then hands the returned token string to onToken. newCall builds the request.
 * parseError maps failing responses to RestClient.ApiError, with separate handling for 412.
 * parseJson reads the token and posts it through a DispatchRunnable7.
 */
package com.opera.android.touch;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.api.Callback;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Article;
import unnamed.AuthService;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.DispatchCallback6;
import unnamed.DispatchRunnable7;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

public final class LoginRequest
        extends RestClient.JsonCallTask
{
    public final AuthService authService;
    public final OperaAccessToken accessToken;
    public final JsonObjectWrapper body;
    public final Callback onToken;

    /**
     * body may be null; accessToken becomes the Authorization header through AuthService.authHeader.
     */
    public LoginRequest(
            AuthService authService,
            DispatchCallback6 callback,
            OperaAccessToken accessToken,
            JsonObjectWrapper body,
            Callback onToken)
    {
        // authService is the enclosing instance for the inner JsonCallTask superclass and must be
        // non-null.
        authService.super(callback);
        this.authService = authService;
        this.accessToken = accessToken;
        this.body = body;
        this.onToken = onToken;
    }

    @Override
    public Call newCall()
    {
        // A null body sends an empty string with the JSON media type instead of a JSON object.
        return ((ClientConfig) authService.clientFactory.get()).newCall(authService
                .buildRequest("flow/login", AuthService.authHeader(accessToken))
                .method("POST", RequestBody.create((body != null ? body.toString() : ""),
                        RestClient.JSON_MEDIA_TYPE))
                .build());
    }

    @Override
    public RestClient.ApiError parseError(Article response)
    {
        // Every status other than 412 becomes a generic ApiError built from the whole response.
        if (response.code != HttpURLConnection.HTTP_PRECON_FAILED) {
            return new RestClient.ApiError(response);
        }

        // A 412 response carries an error object in its body.
        try {
            // Reading the body consumes it and can throw IOException, which maps to code -2 with
            // the exception's message.
            String errorBody = response.body.string();
            JSONObject json = new JSONObject(errorBody);
            // json.get throws JSONException when "error" is absent. If wrap returns null, a
            // JSONException is thrown as well, so both cases end as code -1 with "Bad JSON".
            Object error = JsonObjectWrapper.wrap(json.get("error"));
            if (error == null) {
                throw new JSONException("error is null");
            }
            String.valueOf(error);
            // On success the error keeps status 412 and carries the whole parsed JSON,
            // re-serialized, not just the error field.
            return new RestClient.ApiError(HttpURLConnection.HTTP_PRECON_FAILED, json.toString());
        } catch (JSONException e) {
            // Negative codes mark local failures: -1 for unparseable JSON and -2 for an I/O error
            // while reading the body.
            return new RestClient.ApiError(-1, "Bad JSON");
        } catch (IOException e) {
            return new RestClient.ApiError(-2, e.getMessage());
        }
    }

    @Override
    public void parseJson(JsonObjectWrapper response)
            throws JSONException
    {
        // A missing "token" fails with JSONException, and onToken is not called.
        String token = response.getString("token");
        postToExecutor(new DispatchRunnable7(onToken, 12, token));
    }

}
