package unnamed;

import android.database.ContentObserver;

/**
 * Watches the Google services settings: when they change, every Phenotype flag reads its value
 * again on its next use (PhenotypeFlag's generation moves on).
 */
public final class GservicesObserver extends ContentObserver {
    public GservicesObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        PhenotypeFlag.generationCounter.incrementAndGet();
    }
}
