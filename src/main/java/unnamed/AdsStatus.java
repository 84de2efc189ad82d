package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The ads status flags, one per process, beside UserStatus (AdsFacade: flag 8 means ads are not
 * to be shown even with active ads). Observers added with addObserver hear every change until
 * removed.
 */
public final class AdsStatus extends LiveData<AdsStatus.Flags> {
    private static AdsStatus instance;

    private AdsStatus() {
        super(new Flags(0));
    }

    public static synchronized AdsStatus get(Context context) {
        if (instance == null) {
            instance = new AdsStatus();
        }
        return instance;
    }

    public final void addObserver(Observer<? super Flags> observer) {
        observeForever(observer);
    }

    /** A set of status bits. */
    public static final class Flags {
        public final int bits;

        public Flags(int bits) {
            this.bits = bits;
        }

        public final boolean has(int flag) {
            return (bits & flag) != 0;
        }
    }
}
