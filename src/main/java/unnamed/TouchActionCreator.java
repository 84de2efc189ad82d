/*
 * A deferred task that creates a DeleteDeviceRequest from the stored repository, callback, action,
 * label and hint each time it runs, and returns that request as a Cancellable.
 */
package unnamed;

import com.opera.android.touch.DeleteDeviceRequest;
import com.opera.android.touch.DeviceRepository;
import com.opera.api.Callback;

public final class TouchActionCreator implements DeviceRepository.CancellableTask
{

    public final Callback   callback;
    public final String     hint;
    public final String     label;
    public final Runnable   action;
    public final DeviceRepository touchManager;

    public TouchActionCreator(DeviceRepository touchManager, Callback callback, Runnable action, String label, String hint)
    {
        this.touchManager = touchManager;
        this.label = label;
        this.hint = hint;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Cancellable run()
    {
        String label = this.label;
        String hint = this.hint;
        Runnable action = this.action;
        Callback callback = this.callback;
        DeviceRepository touchManager = this.touchManager;
        // Throws NullPointerException before the request is built if the repository is null.
        touchManager.getClass();
        // A new request is made on every run, so each call returns a separate Cancellable.
        return new DeleteDeviceRequest(touchManager, callback, action, label, hint);
    }
}
