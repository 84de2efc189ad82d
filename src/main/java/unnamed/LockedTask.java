/*
 * Runs a subclass's doWork while holding the SignInClient's lock. The work is skipped if the
 * thread was interrupted. A RuntimeException is sent as message 2 to the owner's handler instead
 * of being thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class LockedTask implements Runnable {
    public final SignInClient lockHolder;

    public LockedTask(SignInClient lock) {
        lockHolder = lock;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        lockHolder.lock.lock();
        try {
            // Thread.interrupted also clears the interrupt flag, so the thread carries on
            // uninterrupted after a skipped run.
            if (!Thread.interrupted()) {
                this.doWork();
            }
        } catch (RuntimeException e) {
            Handler handler = lockHolder.owner.handler;
            Message msg = handler.obtainMessage(2, e);
            handler.sendMessage(msg);
        } finally {
            // Unlocking in finally releases the lock even after doWork throws.
            lockHolder.lock.unlock();
        }

    }
}
