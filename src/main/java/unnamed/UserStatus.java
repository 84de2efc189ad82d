package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The user's status flags as far as ads are concerned, one per process (AdsFacade: flag 2 means
 * ads may always be shown; AdPreferenceStore keeps it beside the ads state). Observers added with
 * addObserver hear every change until removed.
 */
public final class UserStatus extends LiveData<UserStatus.Flags> {
    private static UserStatus instance;

    private UserStatus() {
        super(new Flags(0));
    }

    public static synchronized UserStatus get(Context context) {
        if (instance == null) {
            instance = new UserStatus();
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
