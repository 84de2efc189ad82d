package com.opera.android.touch;

import com.opera.api.Callback;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.Call;
import unnamed.CallbackDispatcher7;
import unnamed.ClientConfig;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;

/**
 * Lists the messages waiting for the device (the "messages" resource, authorized by the token).
 * The parsed FlowMessages go to messagesCallback through the executor; errors go to the callback
 * given first.
 */
public final class FetchMessagesRequest extends RestClient.JsonCallTask {
    public final FlowRequests owner;
    public final String token;
    public final Callback messagesCallback;

    public FetchMessagesRequest(FlowRequests flowRequests, Callback callback, Callback messagesCallback, String token) {
        flowRequests.super(callback);
        this.owner = flowRequests;
        this.token = token;
        this.messagesCallback = messagesCallback;
    }

    @Override
    public final Call newCall() {
        FlowRequests requests = this.owner;
        ClientConfig client = (ClientConfig) requests.clientFactory.get();
        return client.newCall(requests.buildRequest("messages", this.token).build());
    }

    @Override
    public final void parseJson(JsonObjectWrapper json) throws JSONException {
        ArrayList messages = new ArrayList<>();
        JsonArrayWrapper array = json.getJsonArray("messages");
        for (int i = 0; i < array.length(); i++) {
            messages.add(new FlowRequests.FlowMessage(array.getObject(i)));
        }
        postToExecutor(new CallbackDispatcher7(1, this.messagesCallback, messages));
    }
}
