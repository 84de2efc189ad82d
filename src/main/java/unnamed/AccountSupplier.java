package unnamed;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Makes the application's download coordinator on first use and keeps it (what
 * OperaApplication.getAccountProvider() gives; com.opera.android.ServiceFactory makes the same).
 * Callbacks added before it is made get it once it is.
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
        DownloadCoordinator connection = super.get();
        ArrayList<Callback<DownloadCoordinator>> ready;
        synchronized (waiting) {
            if (waiting.isEmpty()) {
                return connection;
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback<DownloadCoordinator> callback : ready) {
            callback.onResult(connection);
        }
        return connection;
    }

    @Override
    public final DownloadCoordinator getValue() {
        return get();
    }

    /**
     * Hands the connection to the callback: at once if it is made, else when it is. Never makes
     * it (the download initializer adds its callback from inside getTabManager()).
     */
    public final void addCallback(Callback<DownloadCoordinator> callback) {
        DownloadCoordinator connection = getIfCreated();
        if (connection == null) {
            synchronized (waiting) {
                connection = getIfCreated();
                if (connection == null) {
                    waiting.add(callback);
                    return;
                }
            }
        }
        callback.onResult(connection);
    }

    /** Hands the connection to the callback only if it has been made (an undo step needs none otherwise). */
    public final void post(Callback<DownloadCoordinator> callback) {
        ifCreated(callback::onResult);
    }

    public final void execute(Callback<DownloadCoordinator> callback) {
        ifCreated(callback::onResult);
    }
}
