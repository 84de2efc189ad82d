package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Hears the install state of a flexible app update: the manager keeps the latest state and
 * publishes what it means (in progress, downloaded).
 */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final FlexibleUpdateManager manager;

    public UpdateInstallListener(FlexibleUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        manager.installState = state;
        manager.updateState();
    }
}
