/*
 * Sends a DELETE for one device to devices/ followed by its URL-encoded id, as a RetryingCall of
 * the owning repository. Once a response reaches handleResponse, onSuccess runs on the executor.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.Article;
import unnamed.ArrayUtils;
import unnamed.Call;
import unnamed.HttpRequest;
import unnamed.ClientConfig;

public final class DeleteDeviceRequest extends RestClient.RetryingCall {
    public final DeviceRepository owner;
    public final String deviceId;
    public final String name;
    public final Runnable onSuccess;

    public DeleteDeviceRequest(
            DeviceRepository repository, Callback callback, Runnable runnable,
            String deviceId, String name) {
        repository.super(callback);
        this.owner = repository;
        this.deviceId = deviceId;
        this.name = name;
        this.onSuccess = runnable;
    }

    @Override
    public final Call newCall() {
        ClientConfig httpClient = (ClientConfig) this.owner.clientFactory.get();
        StringBuilder pathBuilder = new StringBuilder("devices/");
        String encoded;
        try {
            // Encoding keeps characters such as '/' or spaces inside a single path segment, e.g.
            // "a/b c" becomes "a%2Fb+c".
            encoded = URLEncoder.encode(this.deviceId, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            encoded = "";
        }
        String path = pathBuilder.append(encoded).toString();
        // name goes in buildRequest's second argument, the slot other requests fill with a user or
        // device id.
        HttpRequest.Builder request = this.owner.buildRequest(path, this.name);
        request.method("DELETE", ArrayUtils.EMPTY_REQUEST);
        return httpClient.newCall(request.build());
    }

    @Override
    public final void handleResponse(Article response) {
        // The response body is never read; reaching handleResponse is itself the success signal.
        postToExecutor(this.onSuccess);
    }
}
