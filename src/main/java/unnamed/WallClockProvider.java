package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

/**
 * Hands out the wall clock (System.currentTimeMillis) that event scheduling configs read; one
 * shared provider, made when first asked for (InstanceHolder).
 */
public final class WallClockProvider implements Provider<Clock> {
    public static final class InstanceHolder {
        public static final WallClockProvider INSTANCE = new WallClockProvider();

        private InstanceHolder() {
        }
    }

    @Override
    public final Clock get() {
        return new WallTimeClock();
    }
}
