/*
 * Derives a TouchMode from the sync manager's tasks and pairing state and the my-flow visibility
 * setting, and publishes it to modeSink only when it differs from the last published mode. It is
 * recomputed on sync state changes, added tasks and changes to that setting, while device list
 * changes are ignored. Nothing is published until the first such event, since the constructor does
 * not compute a mode.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;

public final class TouchModeController implements TouchDevices.StateListener {
    public TouchMode currentMode;
    public final SyncManager touchManager;
    public final SettingsManager settings;
    public final BrowserEventSink modeSink;

    public TouchModeController(SyncManager syncManager, SettingsManager settingsManager, BrowserEventSink modeSink) {
        this.touchManager = syncManager;
        this.settings = settingsManager;
        this.modeSink = modeSink;
        // The my-flow visibility setting splits the paired modes.
        settingsManager.addListener(key -> {
            if ("my_flow_visible".equals(key)) {
                updateMode();
            }
        });
        syncManager.addListener(this);
    }

    @Override // com.opera.android.touch.TouchDevices.StateListener
    public final void onStateChanged(int i) {
        updateMode();
    }

    @Override // com.opera.android.touch.TouchDevices.StateListener
    public final void onDevicesChanged() {
    }

    public final void updateMode() {
        TouchMode touchMode;
        TouchDevices touchDevices = this.touchManager;
        // Paired modes need at least one task and a pairing state of 2 or more; anything else is
        // UNPAIRED.
        if (touchDevices.hasTasks() && touchDevices.getPairingState() >= 2) {
            if (this.settings.isMyFlowVisible()) {
                touchMode = TouchMode.PAIRED_VISIBLE;
            } else {
                touchMode = TouchMode.PAIRED_HIDDEN;
            }
        } else {
            touchMode = TouchMode.UNPAIRED;
        }
        // currentMode starts null, so the first computed mode is always published.
        if (touchMode == this.currentMode) {
            return;
        }
        this.currentMode = touchMode;
        this.modeSink.publish(touchMode);
    }

    @Override // com.opera.android.touch.TouchDevices.StateListener
    public final void onTaskAdded() {
        updateMode();
    }
}
