/*
 * Counts content changes: every onChange atomically increments the shared FlagBase.changeCount,
 * whatever selfChange is.
 */
package unnamed;

import android.database.ContentObserver;

public final class ChangeCounterObserver extends ContentObserver {

    public ChangeCounterObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        FlagBase.changeCount.incrementAndGet();
    }
}
