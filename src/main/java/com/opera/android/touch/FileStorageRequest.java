/*
 * Posts an empty body to the file-storage endpoint through FlowRequests and parses the JSON reply
 * into a FlowRequests.UploadTarget. As a JsonCallTask, newCall builds the request and parseJson
 * turns the response object into the target. The target is then posted to the executor inside a
 * TaskRunnable13 that also carries onTarget.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;
import unnamed.TaskRunnable13;

/**
 * Requests an upload target for storing a file.
 */
public final class FileStorageRequest extends RestClient.JsonCallTask
{
    public final FlowRequests flowRequests;
    public final String tag;
    public final Callback onTarget;

    public FileStorageRequest(
            FlowRequests flowRequests,
            Callback callback,
            Callback onTarget,
            String tag)
    {
        // RetryingCall's sibling JsonCallTask is also an inner class, so flowRequests becomes its
        // enclosing instance and must be non-null.
        flowRequests.super(callback);
        this.flowRequests = flowRequests;
        this.tag = tag;
        this.onTarget = onTarget;
    }

    @Override
    public Call newCall()
    {
        // A POST with an empty byte body; only the path, the tag and an empty string array shape
        // the request.
        return ((ClientConfig) flowRequests.clientFactory.get()).newCall(flowRequests
                .buildRequest("file-storage", tag, new String[0])
                .method("POST", RequestBody.create(new byte[0]))
                .build());
    }

    @Override
    public void parseJson(JsonObjectWrapper response)
            throws JSONException
    {
        // Parsing the response may throw JSONException, in which case onTarget is never posted.
        FlowRequests.UploadTarget target = new FlowRequests.UploadTarget(response);
        postToExecutor(new TaskRunnable13(onTarget, 10, target));
    }
}
