/*
 * Publishes a SpeedDialState built from four speed dial settings and the sync status through
 * LiveData. startObserving pushes an initial state and registers a settings listener and a sync
 * listener, and each of them calls updateState. stopObserving removes both listeners. getState
 * lazily creates, through ViewFinder.asLiveData, the LiveData view of stateData on its first call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;

import java.util.Set;

public final class SpeedDialStateProvider implements SpeedDialStateSource {
    public final SettingsManager settingsManager;
    public final SyncStateManager syncStateManager;
    public final Lazy state = LazyKt.lazy(new StateProvider());
    public final ActiveAwareLiveData<SpeedDialState> stateData = new ActiveAwareLiveData<>(this);
    /**
     * Only these setting keys trigger a rebuild; changes to any other setting are ignored.
     */
    public final Set<String> keys = kotlin.collections.SetsKt.setOf(new String[]{"speed_dial.enabled", "speed_dial.large_icons", "speed_dial.plus_button", "speed_dial.sync_button"});
    public final SettingChangeListener settingListener = key -> {
        if (keys.contains(key)) {
            updateState();
        }
    };
    public final SyncObserver syncObserver = new SyncObserver();

    public class StateProvider extends Lambda implements Function0 {
        public StateProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ViewFinder.asLiveData(SpeedDialStateProvider.this.stateData);
        }
    }

    public class SyncObserver implements SyncStateManager.SyncListener {
        public SyncObserver() {
        }

        @Override
        public void onSyncStatusChanged(int i) {
            // A sync status change and a sync stop both rebuild the whole state, because the sync
            // flag is derived rather than stored.
            SpeedDialStateProvider.this.updateState();
        }

        @Override
        public void onSyncStop() {
            SpeedDialStateProvider.this.updateState();
        }
    }

    public SpeedDialStateProvider(SettingsManager settingsManager, SyncStateManager syncStateManager) {
        this.settingsManager = settingsManager;
        this.syncStateManager = syncStateManager;
    }

    @Override
    public LiveData<SpeedDialState> getState() {
        return (LiveData) this.state.getValue();
    }

    @Override
    public void startObserving() {
        // The state is built before the listeners are added, so observers get a current value even
        // if no setting or sync event follows.
        updateState();
        this.settingsManager.addListener(this.settingListener);
        this.syncStateManager.addListener(this.syncObserver);
    }

    public final void updateState() {
        // The sync flag is true only when speed dial is enabled and sync is running. With speed
        // dial disabled it is false even during sync.
        this.stateData.setValue(new SpeedDialState(this.settingsManager.isSpeedDialEnabled(), this.settingsManager.getBooleanPref("speed_dial.large_icons"), this.settingsManager.getBooleanPref("speed_dial.plus_button"), new SpeedDialSyncState(this.settingsManager.isSpeedDialEnabled() && this.syncStateManager.isSyncing(), this.settingsManager.getBooleanPref("speed_dial.sync_button"))));
    }

    @Override
    public void stopObserving() {
        this.syncStateManager.removeListener(this.syncObserver);
        this.settingsManager.removeListener(this.settingListener);
    }
}
