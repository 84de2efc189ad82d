/*
 * POSTs a JSON body to the connect-devices endpoint for one device and checks the reply before
 * passing it on. newCall builds the request through the owning repository's client factory and
 * request builder. parseJson reads the device list and the authenticated device out of the reply.
 * It then recomputes that device's fingerprint from its name, the second value of info, its public
 * key and the part of the returned string after the '$'. The list is delivered only when the two
 * strings are equal; anything else ends in an ApiError with code -3.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.Call;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import unnamed.ClientConfig;
import okhttp3.RequestBody;
import unnamed.StringPair;
import unnamed.DeviceListTask;

public final class ConnectDeviceRequest extends RestClient.JsonCallTask {
    public final DeviceRepository owner;
    public final String deviceId;
    public final JsonObjectWrapper body;
    public final StringPair info;
    public final Callback resultCallback;

    public ConnectDeviceRequest(DeviceRepository repository, Callback errorCallback,
                                String deviceId, JsonObjectWrapper body, StringPair info,
                                Callback resultCallback) {
        // The qualified super call ties this inner task to its enclosing DeviceRepository and
        // hands the base the error callback.
        repository.super(errorCallback);
        this.owner = repository;
        this.deviceId = deviceId;
        this.body = body;
        this.info = info;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Call newCall() {
        DeviceRepository repository = this.owner;
        ClientConfig client = (ClientConfig) repository.clientFactory.get();
        HttpRequest.Builder requestBuilder = this.owner.buildRequest(
                "connect-devices", this.deviceId);
        requestBuilder.method("POST",
                RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
        return client.newCall(requestBuilder.build());
    }

    @Override
    public final void parseJson(JsonObjectWrapper json) throws JSONException {
        boolean validated = true;
        ArrayList devices = new ArrayList<>();
        DeviceRepository.AuthenticatedDevice authenticatedDevice =
                DeviceRepository.parseDeviceList(json, devices);

        // The second value of info is the alias fed into the fingerprint, so the check only passes
        // for the alias this request was built with.
        String userAlias = this.info.second;

        // The returned authentication string must match the locally computed fingerprint.
        if (authenticatedDevice != null) {
            String providedString = authenticatedDevice.authenticationString;
            // split takes a regex, hence the escaped dollar sign: "a$b" gives two parts, "a$b$c"
            // gives three and fails, and "abc$" gives one because trailing empty strings are
            // dropped.
            String[] split = providedString.split("\\$");

            if (split.length != 2) {
                validated = false;
            } else {
                // The whole recomputed string is compared, not just the part after the '$', so the
                // prefix must match too.
                String expectedString = DeviceRepository.computeFingerprint(authenticatedDevice.name,
                        userAlias, authenticatedDevice.publicKey, split[1]);

                if (!providedString.equals(expectedString)) {
                    validated = false;
                }
            }
        } else {
            validated = false;
        }

        if (validated) {
            // On success the parsed devices go to resultCallback through a DeviceListTask posted
            // to the executor.
            postToExecutor(new DeviceListTask(this.resultCallback, 11, devices));
        } else {
            // The error carries the device's name when one was parsed, otherwise an empty string.
            deliverError(new RestClient.ApiError(-3,
                    (authenticatedDevice != null) ? authenticatedDevice.name : ""));
        }
    }
}
