package unnamed;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * The success callback of a message upload (SyncManager.sendMessage): the server gave the message
 * its id. The sent message is stored as this device's own (its encrypted metadata and content with
 * their IVs), then the caller gets the id.
 */
public final class DeviceCallback implements Callback<Long> {
    public final SyncManager sync;
    public final FlowMessenger messenger;
    public final Pair4 metadata;
    public final Pair4 content;
    public final FlowMessenger.Message message;
    public final Callback<Long> callback;

    public DeviceCallback(SyncManager sync, FlowMessenger messenger, Pair4 metadata, Pair4 content,
            FlowMessenger.Message message, Callback<Long> callback) {
        this.sync = sync;
        this.messenger = messenger;
        this.metadata = metadata;
        this.content = content;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Long id) {
        if (messenger != null) {
            messenger.send(id, sync.getCurrentAccountId(), (String) metadata.first,
                    (String) content.first, message.contentUrl, (String) metadata.second,
                    (String) content.second, false);
        }
        if (callback != null) {
            callback.onResult(id);
        }
    }
}
