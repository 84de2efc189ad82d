package unnamed;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Makes the application's download service connection on first use and keeps it (what
 * OperaApplication.getAccountProvider() gives). Callbacks added before it is made get it once it is.
 */
public final class AccountSupplier extends ActivityWrapper<Account> implements ValueProvider<Account> {
    public final OperaApplication application;
    private final ArrayList<Callback<Account>> waiting = new ArrayList<>();

    public AccountSupplier(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final Account create() {
        return new Account(application);
    }

    @Override
    public final Account get() {
        Account connection = super.get();
        ArrayList<Callback<Account>> ready;
        synchronized (waiting) {
            if (waiting.isEmpty()) {
                return connection;
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback<Account> callback : ready) {
            callback.onResult(connection);
        }
        return connection;
    }

    @Override
    public final Account getValue() {
        return get();
    }

    /**
     * Hands the connection to the callback: at once if it is made, else when it is. Never makes
     * it (the download initializer adds its callback from inside getTabManager()).
     */
    public final void addCallback(Callback<Account> callback) {
        Account connection = getIfCreated();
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
    public final void post(Callback<Account> callback) {
        ifCreated(callback::onResult);
    }

    public final void execute(Callback<Account> callback) {
        ifCreated(callback::onResult);
    }
}
