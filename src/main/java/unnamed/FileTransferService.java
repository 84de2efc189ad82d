package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * Sends files to My Flow through the sync manager, as a "file" message whose body names the file
 * (target, name, MIME type, size, SHA-256 digest) and whose content URL is the file's URI. The
 * callback hears whether the message went (as SyncManager.sendText tells it).
 */
public final class FileTransferService {
    public final SyncManager syncManager;

    public FileTransferService(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public final void sendFile(String target, String name, String type, Uri source, byte[] digest, long size, Callback callback) {
        JsonObjectWrapper kind = new JsonObjectWrapper();
        JsonObjectWrapper body = new JsonObjectWrapper();
        kind.putObject("file", "type");
        body.putObject(target, "target");
        body.putObject(name, "name");
        body.putObject(type, "mimeType");
        body.putObject(size, "size");
        if (digest != null) {
            body.putObject(Base64.encodeToString(digest, Base64.NO_WRAP), "sha256");
        }
        syncManager.sendMessage(new FlowMessenger.Message(kind.toString(), body.toString(), source.toString(), null),
                callback != null ? new GroupCallback(2, callback) : null);
    }
}
