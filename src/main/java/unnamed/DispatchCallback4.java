/*
 * Handler callback that delivers each listener's collected flags. For every holder that is not
 * removed and is marked as needing notification, it builds the accumulated key set, resets the
 * builder and the flag, and then passes the set to the shared invoker.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class DispatchCallback4 implements Handler.Callback {

    public final ListenerSet pending;

    public DispatchCallback4(ListenerSet listenerSet) {
        this.pending = listenerSet;
    }

    @Override
    public boolean handleMessage(Message message) {
        ListenerSet listenerSet = pending;
        for (Object holder : listenerSet.listeners) {
            ListenerSet.ListenerHolder holderX = (ListenerSet.ListenerHolder) holder;
            if (!holderX.removed && holderX.needsNotification) {
                SparseKeySet build = holderX.flagSet.build();
                // The builder and flag are reset before the listener is invoked, so flags added
                // during the call count toward the next delivery.
                holderX.flagSet = new SparseKeySet.Builder();
                holderX.needsNotification = false;
                Object obj = holderX.listener;
                ListenerSet.EventInvoker invoker = listenerSet.listenerInvoker;
                invoker.invokeListener(obj, build);
            }
            // The loop stops early once another message 0 is waiting on the handler, leaving later
            // holders undelivered in this pass.
            if (listenerSet.handler.hasMessages(0))
                break;
        }
        return true;
    }
}
