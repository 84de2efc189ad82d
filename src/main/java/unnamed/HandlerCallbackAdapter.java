/*
 * Handler on the given looper that resumes a LockedResource in response to messages. Code 1
 * resumes when shouldResume() agrees, and code 2 resumes when resumePending is set. Both the check
 * and the resume run under the owner's lock, so they cannot interleave with other holders of that
 * lock.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.concurrent.locks.Lock;

public final class HandlerCallbackAdapter extends com.google.android.gms.internal.base.zau {

    public final LockedResource owner;

    public HandlerCallbackAdapter(LockedResource ref, Looper looper) {
        super(looper);
        owner = ref;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Lock lock = owner.lock;
                lock.lock();
                try {
                    if (owner.shouldResume()) {
                        owner.resume();
                    }
                } finally {
                    // Unlocking in finally releases the lock even if resume throws.
                    lock.unlock();
                }
                break;
            case 2:
                owner.lock.lock();
                try {
                    if (owner.resumePending) {
                        owner.resume();
                    }
                } finally {
                    owner.lock.unlock();
                }
                break;
            default:
                // Any other message code is ignored.
                break;
        }
    }
}
