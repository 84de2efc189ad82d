/*
 * Holds five dependencies as plain Objects. On each create call it casts them to concrete types
 * and builds a new LiveScoreController for the given lifecycle owner, with
 * MainThread.removeCallbacks passed fourth.
 */
package unnamed;

import com.opera.android.live_score.LiveScoreController;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.live_score.LiveScoreUtils;
import com.opera.android.utilities.MainThread;

public final class LiveScoreFactory implements BitmapCapture.CaptureCallback, LiveScoreListener.Factory {
    public final Object repository;
    public final Object scoreSource;
    public final Object clock;
    public final Object settings;
    public final Object cache;

    public LiveScoreFactory(Object liveScoreRepository, Object currentOfaScoreCallback, Object clockWrapper, Object alarmTimer, Object sportItemsCache) {
        this.repository = liveScoreRepository;
        this.scoreSource = currentOfaScoreCallback;
        this.clock = clockWrapper;
        this.settings = alarmTimer;
        this.cache = sportItemsCache;
    }

    @Override
    public final LiveScoreListener create(androidx.lifecycle.LifecycleOwner owner) {
        // Each stored argument must be of the type it is cast to here, in constructor order, or
        // create fails with ClassCastException.
        Toggle repo   = (Toggle) this.repository;
        ValueSupplier3 callback = (ValueSupplier3) this.scoreSource;
        ActivityWrapper clock  = (ActivityWrapper) this.clock;
        ActionForwarder2 alarm  = (ActionForwarder2) this.settings;
        ControllerCallbacks cache = (ControllerCallbacks) this.cache;

        LazyValueCache sportItemsCache1 = LiveScoreUtils.lowRamCache;
        // Nothing is cached, so each call yields a separate controller.
        return new LiveScoreController(repo, callback, clock, MainThread.removeCallbacks, alarm, owner, cache);
    }
}
