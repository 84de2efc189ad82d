/*
 * Posts a JSON body to the server's pairing-tokens resource and passes the parsed token to a
 * callback. newCall builds the POST on a client taken from the client factory. isSuccessful
 * accepts only status 201. parseJson turns the reply into a FlowRequests.TokenInfo and posts its
 * delivery to resultCallback through the task's executor. Failures go to the error callback given
 * to the JsonCallTask superclass.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.Article;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.DispatchRunnable7;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

public final class PairingTokenRequest
        extends RestClient.JsonCallTask
    {

        public final FlowRequests client;
        public final String resourceId;
        public final JsonObjectWrapper body;
        public final Callback resultCallback;

        public PairingTokenRequest(FlowRequests flowRequests, Callback errorCallback, String resourceId, JsonObjectWrapper body, Callback resultCallback)
        {
            // Qualified superclass call: JsonCallTask is an inner class of RestClient, so this
            // task is bound to the given FlowRequests instance, which is also kept as client.
            flowRequests.super(errorCallback);
            client = flowRequests;
            this.resourceId = resourceId;
            this.body = body;
            this.resultCallback = resultCallback;
        }

        @Override
        public final Call newCall()
        {
            RestClient restclient = client;
            ClientConfig clientConfig = (ClientConfig) restclient.clientFactory.get();
            // No extra path segments follow the resource id.
            String[] segments = new String[0];
            HttpRequest.Builder builder = restclient.buildRequest("pairing-tokens", resourceId, segments);
            builder.method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
            return clientConfig.newCall(builder.build());
        }

        @Override
        public final boolean isSuccessful(Article lz)
        {
            // Only 201 counts as success; any other status, 200 included, is not treated as
            // success here.
            return lz.code == 201;
        }

        @Override
        public final void parseJson(JsonObjectWrapper jsonobjectwrapper)
            throws JSONException
        {
            FlowRequests.TokenInfo token = new FlowRequests.TokenInfo(jsonobjectwrapper);
            postToExecutor(new DispatchRunnable7(resultCallback, 14, token));
        }
    }
