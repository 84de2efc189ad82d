package unnamed;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Makes the application's download coordinator on first use and keeps it (what
 * OperaApplication.getAccountProvider() gives; com.opera.android.ServiceFactory makes the same
 * coordinator). Callbacks added before it is made get it once it is.
 */
public final class AccountSupplier extends ActivityWrapper<DownloadCoordinator> implements ValueProvider<DownloadCoordinator> {
    public final OperaApplication application;
    private final ArrayList<Callback<DownloadCoordinator>> waiting = new ArrayList<>();

    public AccountSupplier(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final DownloadCoordinator create() {
        return new DownloadCoordinator(application, application.getTabManager().downloadManager);
    }

    @Override
    public final DownloadCoordinator get() {
        DownloadCoordinator coordinator = super.get();
        ArrayList<Callback<DownloadCoordinator>> ready;
        synchronized (waiting) {
            if (waiting.isEmpty()) {
                return coordinator;
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback<DownloadCoordinator> callback : ready) {
            callback.onResult(coordinator);
        }
        return coordinator;
    }

    @Override
    public final DownloadCoordinator getValue() {
        return get();
    }

    /**
     * Hands the coordinator to the callback: at once if it is made, else when it is. Never makes
     * it (the download initializer adds its callback while the coordinator's own inputs are
     * still being made).
     */
    public final void addCallback(Callback<DownloadCoordinator> callback) {
        DownloadCoordinator coordinator = getIfCreated();
        if (coordinator == null) {
            synchronized (waiting) {
                coordinator = getIfCreated();
                if (coordinator == null) {
                    waiting.add(callback);
                    return;
                }
            }
        }
        callback.onResult(coordinator);
    }

    /** Hands the coordinator to the callback only if it has been made (an undo step needs none otherwise). */
    public final void post(Callback<DownloadCoordinator> callback) {
        ifCreated(callback::onResult);
    }

    public final void execute(Callback<DownloadCoordinator> callback) {
        ifCreated(callback::onResult);
    }
}
