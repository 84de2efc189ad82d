package unnamed;

import com.opera.android.touch.FlowMessenger;

/**
 * Values made on a task executor, told apart by kind. Kind 7: the flow's stored message count, read
 * from its message database when the flow refreshes (its listeners hear it, as after a delete).
 */
public final class RefreshProvider implements Provider4<Integer> {
    public final FlowMessenger messenger;
    public final int kind;

    public RefreshProvider(FlowMessenger messenger, int kind) {
        this.messenger = messenger;
        this.kind = kind;
    }

    @Override
    public final Integer get() {
        return messenger.getMessageDao().count();
    }
}
