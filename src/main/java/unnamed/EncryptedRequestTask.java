/*
 * Task that, when run, packs metadata, content, an optional content URL and the two iv strings
 * into a JSON object. It returns a request that sends this object over the stored session with the
 * stored success and error callbacks. Every field is fixed at construction, so each run builds the
 * same payload.
 */
package unnamed;

import com.opera.api.Callback;

public final class EncryptedRequestTask implements com.opera.android.touch.DeviceRepository.CancellableTask {
    public final String content;
    public final String contentUrl;
    public final Callback errorCallback;
    public final String iv;
    public final String ivContent;
    public final String metadata;
    public final String requestId;
    public final Callback successCallback;
    public final com.opera.android.touch.FlowRequests touchSession;

    public EncryptedRequestTask(com.opera.android.touch.FlowRequests touchSession, String requestId, String metadata,
            String content, String contentUrl, String iv, String ivContent, Callback successCallback,
            Callback errorCallback) {
        this.touchSession = touchSession;
        this.requestId = requestId;
        this.metadata = metadata;
        this.content = content;
        this.contentUrl = contentUrl;
        this.iv = iv;
        this.ivContent = ivContent;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Cancellable run() {
        String requestId = this.requestId;
        Callback successCallback = this.successCallback;
        Callback errorCallback = this.errorCallback;
        com.opera.android.touch.FlowRequests session = this.touchSession;
        JsonObjectWrapper json = new JsonObjectWrapper();
        json.putObject(this.metadata, "metadata");
        json.putObject(this.content, "content");
        String contentUrl = this.contentUrl;
        // The content_url key is added only for a non-null URL.
        if (contentUrl != null) {
            json.putObject(contentUrl, "content_url");
        }
        String iv = this.iv;
        String ivContent = this.ivContent;
        // A shared "iv" key is added only when both iv strings are equal, e.g. "a" and "a". iv
        // must be non-null because equals is called on it.
        if (iv.equals(ivContent)) {
            json.putObject(iv, "iv");
        }
        // Both per-part keys are always written, whether or not the shared key was.
        json.putObject(iv, "iv_metadata");
        json.putObject(ivContent, "iv_content");
        return new com.opera.android.touch.SendMessageRequest(session, errorCallback, requestId, json, successCallback);
    }
}
