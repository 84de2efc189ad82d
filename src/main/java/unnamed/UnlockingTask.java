/*
 * On reset, runs a pending reset on its LockedResource while holding that resource's lock.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class UnlockingTask extends BarcodeWriterBase7 {
    public final WeakReference<LockedResource> owner;

    public UnlockingTask(LockedResource owner) {
        super(5, 0);
        // Held weakly so the task does not keep the resource alive; once it is collected, onReset
        // returns at once.
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void onReset() {
        LockedResource lockedResource = this.owner.get();
        if (lockedResource == null) {
            return;
        }
        // resetPending is checked and performReset run under one lock hold, and finally releases
        // it even if performReset throws.
        lockedResource.lock.lock();
        try {
            if (lockedResource.resetPending) {
                lockedResource.performReset();
            }
        } finally {
            lockedResource.lock.unlock();
        }
    }
}
