package unnamed;

import android.os.IBinder;

/** The object a DelegatingWrapper wraps: told to update, and handed a service binder. */
public interface WrappedDelegate {
    void update();

    void setBinder(IBinder binder);
}
