package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN Pro subscription repository: the subscription as the subscription server last reported
 * it (subscriptionState: UI, widget), the account session the VPN renews against (status), the
 * times of the last request and response (prefsProvider: "last_request"/"last_response") and
 * restoring earlier purchases.
 *
 * The subscription server is not reachable from this build: SubscriptionServer below stands in
 * for it. Like an unpaid store account it answers that there is no subscription (status 1) and
 * that there is nothing to restore.
 */
public final class VpnRepository {
    /** Subscription status codes: 0 loading, 1 none, 2 pending, 3 active, 4 canceled, 5 paused, 6 expired. */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_NONE = 1;

    public final LruCache2<State> subscriptionState = new LruCache2<>(new State(STATUS_LOADING, null, 0, null, null));
    public final LruCache2<Status> status = new LruCache2<>(new Status(0, null, null));
    public final CopyOnWriteArrayList<ValueObserver> stateObservers = new CopyOnWriteArrayList<>();
    public final PrefsProvider2 prefsProvider;
    public final SubscriptionUpdateTimer updateTimer;
    public final SubscriptionServer server = new SubscriptionServer();

    public VpnRepository(OperaApplication app) {
        this.prefsProvider = new PrefsProvider2(app, MainThread.executor, "vpn_subscription");
        this.updateTimer = new SubscriptionUpdateTimer(this);
        refresh();
    }

    /** Asks the server for the subscription; its answer replaces the state. */
    public final void refresh() {
        putTime("last_request");
        server.fetchSubscription(state -> MainThread.post(() -> {
            putTime("last_response");
            setState(state);
        }));
    }

    public final void requestRestore(DelegatingCallback<RestoreResult> callback) {
        server.restorePurchases(result -> MainThread.post(() -> {
            callback.onResult2(result);
            // A restored purchase changes the subscription: fetch it again.
            if (result.isSuccess()) {
                refresh();
            }
        }));
    }

    public final void setState(State state) {
        subscriptionState.setValue(state);
        status.setValue(new Status(state.status == STATUS_LOADING ? 0 : 1, state.session, state.id));
        for (ValueObserver observer : stateObservers) {
            observer.onChanged(state);
        }
    }

    private void putTime(String key) {
        prefsProvider.preferences.get().edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }

    /** The subscription as the server reported it. */
    public static final class State {
        public final int status;
        public final String id;
        public final long expireTime;
        public final Cid cid;
        public final Source source;
        public final Session session;

        public State(int status, String id, long expireTime, Cid cid, Source source) {
            this(status, id, expireTime, cid, source, null);
        }

        public State(int status, String id, long expireTime, Cid cid, Source source, Session session) {
            this.status = status;
            this.id = id;
            this.expireTime = expireTime;
            this.cid = cid;
            this.source = source;
            this.session = session;
        }
    }

    /** The subscription's client id parts (a UTC date and a local time). */
    public static final class Cid {
        public final long dateMillis;
        public final long timeMillis;

        public Cid(long dateMillis, long timeMillis) {
            this.dateMillis = dateMillis;
            this.timeMillis = timeMillis;
        }
    }

    /** Where the subscription was bought. */
    public static final class Source {
        public final String name;

        public Source(String name) {
            this.name = name;
        }
    }

    /** The account session the VPN renews against. */
    public static final class Session {
        public final long startTime;
        public final long endTime;

        public Session(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /** The account status: kind 0 until the server has answered; active while a session is held. */
    public static final class Status {
        public final int kind;
        public final Session session;
        public final String sessionId;

        public Status(int kind, Session session, String sessionId) {
            this.kind = kind;
            this.session = session;
            this.sessionId = sessionId;
        }

        public final boolean isActive() {
            return kind != 0 && session != null && sessionId != null;
        }
    }

    public static final class RestoreResult {
        public final boolean restored;

        public RestoreResult(boolean restored) {
            this.restored = restored;
        }

        public final boolean isSuccess() {
            return restored;
        }
    }

    /** Stand-in for the VPN subscription server (see the class comment): no subscription, nothing to restore. */
    public static final class SubscriptionServer {
        public final void fetchSubscription(com.opera.api.Callback<State> callback) {
            callback.onResult2(new State(STATUS_NONE, null, 0, null, null));
        }

        public final void restorePurchases(com.opera.api.Callback<RestoreResult> callback) {
            callback.onResult2(new RestoreResult(false));
        }
    }
}
