package unnamed;

import com.opera.android.StartupTask;
import com.opera.android.autofill.Address;
import com.opera.api.Callback;

import java.util.List;

/**
 * Receives a list of stored addresses for StartupTask: kind 0 the raw list (every stored profile),
 * its count kept as loadedCount; kind 1 the addresses list, kept as addressCount. Listeners are told.
 */
public final class RawAddressesCallback implements Callback<List<Address>> {
    public final StartupTask task;
    public final int kind;

    public RawAddressesCallback(StartupTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onResult2(List<Address> addresses) {
        if (kind == 0) {
            task.loadedCount = addresses.size();
        } else {
            task.addressCount = addresses.size();
        }
        task.notifyObservers();
    }
}
