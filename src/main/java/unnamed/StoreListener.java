package unnamed;

import com.opera.android.utilities.ObservableStore;

/** A listener of an ObservableStore's entries (ResultRouter's default kind). */
public interface StoreListener extends ObservableStore.Listener {
}
