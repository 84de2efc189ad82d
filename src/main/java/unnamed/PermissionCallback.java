package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.live_score.LiveScoreDependencies;

/**
 * Watches the live scores' permission toggle (ServiceFactory2 case 3): when it turns off, the zoom
 * is reset to DEFAULT, as case 3 does at once when the toggle is already off.
 */
public final class PermissionCallback implements Observer<Boolean> {
    public final LiveScoreDependencies core;
    public final ActionForwarder2 events;

    public PermissionCallback(LiveScoreDependencies core, ActionForwarder2 events) {
        this.core = core;
        this.events = events;
    }

    @Override
    public void onChanged(Boolean enabled) {
        if (enabled == null || !enabled) {
            events.delegate.onZoomReset(ZoomState.DEFAULT);
        }
    }
}
