/*
 * Defers creation of a DeleteDeviceRequest. The repository, callback, dismiss action, tab key and
 * tab title are held until run is called, and each run builds a new request from them and returns
 * it as the Cancellable.
 */
package unnamed;

import com.opera.android.touch.DeleteDeviceRequest;
import com.opera.android.touch.DeviceRepository;
import com.opera.api.Callback;

public final class TouchCommandFactory implements DeviceRepository.CancellableTask {

    public final DeviceRepository touchHost;

    public final String tabKey;

    public final String tabTitle;

    public final Runnable onDismiss;

    public final Callback callback;

    public TouchCommandFactory(DeviceRepository touchHost,
                               Callback callback,
                               Runnable onDismiss,
                               String tabKey,
                               String tabTitle) {
        this.touchHost = touchHost;
        this.tabKey = tabKey;
        this.tabTitle = tabTitle;
        this.onDismiss = onDismiss;
        this.callback = callback;
    }

    @Override
    public final Cancellable run() {
        // The arguments follow the constructor's parameter order, not the order in which the
        // fields are declared.
        return new DeleteDeviceRequest(this.touchHost, this.callback,
                this.onDismiss, this.tabKey, this.tabTitle);
    }
}
