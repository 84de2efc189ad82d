package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class BatchCallbackStub extends InitializationListenerStub {
    public final MobileAdsManager owner;

    public BatchCallbackStub(MobileAdsManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDeliver(List initializationStatusList) throws RemoteException {
        ArrayList pending;
        // Under the owner's lock the state flags are marked initialized, and the pending tasks are copied and
        // the list cleared. The tasks then run outside the lock, in queue order.
        synchronized(this.owner.lock) {
            MobileAdsManager manager = this.owner;
            manager.initialized = true;
            manager.initializing = false;
            pending = new ArrayList(this.owner.adapters);
            this.owner.adapters.clear();
        }

        MobileAdsManager.buildStatusMap(initializationStatusList);
        int size = pending.size();
        for(int i = 0; i < size; ++i) {
            ((InitializationTask)pending.get(i)).execute();
        }
    }
}
