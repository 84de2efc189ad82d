/*
 * Issues a DELETE to the all-messages endpoint through FlowRequests and, on a 202 Accepted
 * response, posts onDeleted to the executor. As a RetryingCall, newCall builds a fresh request
 * each time it is invoked, isSuccessful decides whether a response counts as success, and
 * handleResponse reacts to a successful one.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import java.net.HttpURLConnection;

import unnamed.Article;
import unnamed.Call;
import okhttp3.RequestBody;
import unnamed.ClientConfig;

/**
 * Deletes all messages stored on the server.
 */
public final class DeleteAllMessagesRequest extends RestClient.RetryingCall
{
    public final FlowRequests flowRequests;
    public final String tag;
    public final Runnable onDeleted;

    public DeleteAllMessagesRequest(
            FlowRequests flowRequests,
            Callback callback,
            Runnable onDeleted,
            String tag)
    {
        // RetryingCall is an inner class, so flowRequests is passed as its enclosing instance; a
        // null flowRequests throws NullPointerException here.
        flowRequests.super(callback);
        this.flowRequests = flowRequests;
        this.tag = tag;
        this.onDeleted = onDeleted;
    }

    @Override
    public Call newCall()
    {
        // The client is taken from clientFactory and cast to ClientConfig on every call. The
        // request carries the tag, an empty string array and an empty byte body.
        return ((ClientConfig) flowRequests.clientFactory.get()).newCall(flowRequests
                .buildRequest("all-messages", tag, new String[0])
                .method("DELETE", RequestBody.create(new byte[0]))
                .build());
    }

    @Override
    public boolean isSuccessful(Article response)
    {
        // Any other status, including 200 or 204, is not treated as success.
        return response.code == HttpURLConnection.HTTP_ACCEPTED;
    }

    @Override
    public void handleResponse(Article response)
    {
        postToExecutor(onDeleted);
    }
}
