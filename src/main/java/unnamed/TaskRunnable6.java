/*
 * A Runnable whose type picks one of three actions on payload, with value as the argument.
 */
package unnamed;

import android.os.RemoteException;

import com.opera.android.touch.FlowPairFragment;

public final class TaskRunnable6 implements Runnable {
    public TaskRunnable6(int i, int i2, Object obj) {
        this.value = i;
        this.type = i2;
        this.payload = obj;
    }

    public final int value;
    public final int type;
    public final Object payload;

    @Override
    public final void run() {
        switch (type) {
            // Case 0 ORs value into the current session's flags, removes the task from its pending
            // collection and finishes the session; with no current session nothing happens.
            case 0:
                PendingWriteTask pendingWriteTask = (PendingWriteTask) payload;
                // Fails fast on a null payload even when no session exists.
                pendingWriteTask.getClass();
                PendingWriteTask.Cache.Session batch = PendingWriteTask.Cache.CURRENT.get();
                if (batch != null) {
                    batch.flags = value | batch.flags;
                    batch.pending.remove(pendingWriteTask);
                    batch.finish();
                }
                return;
            case 1:
                FlowPairFragment fragment = (FlowPairFragment) payload;
                int unset = FlowPairFragment.UNSET;
                // Case 1 passes value to the fragment as its new state.
                fragment.updateState(value);
                return;
            default:
                // Any other type reports value to the client's listener if one is set; a
                // RemoteException from that call is ignored.
                RemoteClient client = (RemoteClient) payload;
                RemoteListener listener = client.listener;
                if (listener != null) {
                    try {
                        listener.onStatus(value);
                    } catch (RemoteException ignored) {
                    }
                }
        }
    }
}
