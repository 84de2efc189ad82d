package unnamed;

import android.util.Pair;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the flow messenger's stored messages (kind 5: the flow model's first fetch, and the reload
 * after a new shared key is stored): the value is Pair(number of stored rows the listeners' lists
 * drop, the rows decrypted with the current key).
 */
public final class MessengerProvider implements Provider4<Pair<Integer, List<FlowMessage>>> {
    public final FlowMessenger messenger;
    public final int kind;

    public MessengerProvider(FlowMessenger messenger, int kind) {
        this.messenger = messenger;
        this.kind = kind;
    }

    @Override
    public final Pair<Integer, List<FlowMessage>> get() {
        List<Contact> rows = messenger.getMessageDao().getAll();
        ArrayList<FlowMessage> messages = new ArrayList<>();
        SyncManager sync = messenger.repository;
        SecretKeySpec key = sync.getSharedKey();
        if (key != null) {
            FlowMessenger.decryptAll(rows, key, sync.getCurrentAccountId(), messages);
        }
        // The listeners' lists now hold these messages in this order: their positions by id.
        messenger.idMap = new FlowMessenger.IdIndexer();
        for (FlowMessage message : messages) {
            messenger.idMap.getOrAssign(message.id);
        }
        return new Pair<>(rows.size(), messages);
    }
}
