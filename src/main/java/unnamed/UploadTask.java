package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FileStorageRequest;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import okhttp3.MultipartBody;

/**
 * Uploads one file to My Flow (MyFlowFragment.uploadFile through SyncManager.uploadExecutor):
 * with the auth token it asks for an upload target (FileStorageRequest), posts the target's form
 * fields and the file, encrypted with the shared key as it streams (EncryptedFileBody), and, once
 * the storage answers with the file's location (RedirectResolver), sends a "file2" message naming
 * it, as FlowMessenger reads such messages back: name, iv, mimetype, expires, size. Each running
 * step is kept in holder, so cancelling the holder cancels the step that runs.
 */
public final class UploadTask implements DeviceRepository.KeyStoreJob {
    public final SyncManager session;
    public final FlowMessenger.ContentSource source;
    public final SyncManager.CancellableHolder holder;
    public final SimpleStringSource originSource;
    public final FlowMessenger messenger;
    public final String name;
    public final String contentType;
    public final Uri origin;
    /** Set by SyncManager.UploadExecutor: hears every failed step. */
    public Callback<CodedError> errorCallback;

    public UploadTask(SyncManager session, FlowMessenger.ContentSource source, SyncManager.CancellableHolder holder,
            SimpleStringSource originSource, FlowMessenger messenger, String name, String contentType, Uri origin) {
        this.session = session;
        this.source = source;
        this.holder = holder;
        this.originSource = originSource;
        this.messenger = messenger;
        this.name = name;
        this.contentType = contentType;
        this.origin = origin;
    }

    /** Off the main thread: without an auth token or a shared key nothing is uploaded (null). */
    @Override
    public DeviceRepository.CancellableTask run() {
        FlowRequests api = session.api;
        String token = api.keyStore.getAuthToken();
        SecretKeySpec key = session.getSharedKey();
        if (token == null || key == null) {
            return null;
        }
        Callback<FlowRequests.UploadTarget> onTarget = target -> upload(target, key);
        return () -> new FileStorageRequest(api, errorCallback, onTarget, token);
    }

    /** Posts the target's fields and the encrypted file to the target's url. */
    public void upload(FlowRequests.UploadTarget target, SecretKeySpec key) {
        FlowMessenger.EncryptedFileBody body = new FlowMessenger.EncryptedFileBody(source,
                iv -> CryptoUtils.createAesCipher(1, key, iv, false), progress -> { });
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : target.getHeaders().entrySet()) {
            form.addFormDataPart(field.getKey(), field.getValue());
        }
        form.addFormDataPart("file", name, body);
        HttpRequest request = new HttpRequest.Builder().url(target.getUrl()).post(form.build()).build();
        Call call = ((ClientConfig) session.api.clientFactory.get()).newCall(request);
        holder.cancellable = new FlowMessenger.RedirectResolver(call, body, null,
                (Callback<String>) result -> onUploaded(target, body, result));
    }

    /**
     * The storage's answer: the file's location on success, else the failure's text. A location
     * is sent as the file message; anything else fails the upload.
     */
    public void onUploaded(FlowRequests.UploadTarget target, FlowMessenger.EncryptedFileBody body, String result) {
        FlowMessenger.EncryptedFileBody.EncryptionHeader header = body.header;
        if (result == null || header == null || Uri.parse(result).getScheme() == null) {
            if (errorCallback != null) {
                errorCallback.onResult(new com.opera.android.touch.RestClient.ApiError(-2, result));
            }
            return;
        }
        JsonObjectWrapper metadata = new JsonObjectWrapper();
        metadata.putObject("file2", "type");
        metadata.putObject(name, "name");
        metadata.putObject(Base64.encodeToString(header.iv, Base64.NO_WRAP), "iv");
        metadata.putObject(contentType, "mimetype");
        metadata.putObject(target.getTimestamp(), "expires");
        metadata.putObject(source.length(), "size");
        holder.cancellable = session.sendMessage(
                new FlowMessenger.Message(metadata.toString(), new JsonObjectWrapper().toString(), result, null), null);
    }
}
