/*
 * Passes the stored handler and the result, cast to Long, to SyncMessageHandler.clearAndFail. The
 * switch has only a default branch, so every kind takes this path, and a result that is not a Long
 * fails with ClassCastException.
 */
package unnamed;

import com.opera.android.touch.SyncMessageHandler;

public final class HandlerCallback implements com.opera.api.Callback {

    public final int kind;
    public final SyncMessageHandler target;

    public HandlerCallback(SyncMessageHandler handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public final void onResult2(Object result) {
        int kind = this.kind;
        SyncMessageHandler target = this.target;
        switch (kind) {
            default:
                SyncMessageHandler.clearAndFail(target, (Long) result);
                return;
        }
    }
}
