/*
 * Key-store job that creates its task only when both key-store values exist: run reads the device
 * id and auth token from the repository's key store. If both are non-null, it returns a
 * TouchKeyStoreTask carrying them together with the two strings, the item set, the completion
 * runnable and the callback. Otherwise it returns null.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.api.Callback;

import java.util.Set;

public final class TouchResultProvider implements DeviceRepository.KeyStoreJob {

    public final DeviceRepository repository;

    public final String primaryValue;

    public final String secondaryValue;

    public final Set items;

    public final Runnable onComplete;

    public final Callback callback;

    public TouchResultProvider(final DeviceRepository manager, final String primaryValue, final String secondaryValue,
                               final com.google.common.collect.ImmutableSet set, final TaskRunnable onComplete,
                               final Callback callback) {
        this.repository = manager;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.items = set;
        this.onComplete = onComplete;
        this.callback = callback;
    }

    @Override
    public DeviceRepository.CancellableTask run() {
        final DeviceRepository repository = this.repository;
        // The device registration's id and auth token.
        final String first = repository.keyStore.getDeviceId();
        final String second = repository.keyStore.getAuthToken();
        // In the null case neither onComplete nor callback is run here, so callers must handle a
        // missing task.
        return first != null && second != null
                ? new TouchKeyStoreTask(repository, first, second, this.primaryValue, this.secondaryValue,
                        this.items, this.onComplete, this.callback)
                : null;
    }
}
