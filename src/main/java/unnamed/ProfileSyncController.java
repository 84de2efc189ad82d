package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.android._billingclient.api.BillingClientImpl;
import com.android._billingclient.api.BillingClientStateListener;
import com.android._billingclient.api.BillingResult;
import com.opera.android.OperaApplication;

/**
 * The premium purchase service as the app sees it: pending while the app store's billing service
 * is reached, then ready, unavailable (the device offers no billing) or failed. stateListeners
 * holds the latest state for its observers (ShortcutSync, RestorePurchaseHandler).
 */
public final class ProfileSyncController {
    /** BillingResponseCode.OK and BillingResponseCode.BILLING_UNAVAILABLE. */
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_BILLING_UNAVAILABLE = 3;

    public final StateLiveData<ServiceState.Value> stateListeners = new StateLiveData<>(new ServiceState.Pending());

    public ProfileSyncController(OperaApplication app) {
        // Purchases are made elsewhere (BillingApiImpl); this client only reports whether the
        // service can be reached, so purchase updates are not listened to.
        BillingClientImpl client = new BillingClientImpl(true, app, (result, purchases) -> { });
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.a == RESPONSE_OK) {
                    stateListeners.postValue(new ServiceState.Ready());
                } else if (result.a == RESPONSE_BILLING_UNAVAILABLE) {
                    stateListeners.postValue(new ServiceState.Unavailable());
                } else {
                    stateListeners.postValue(new ServiceState.Failed());
                }
            }

            @Override
            public void onDisconnected() {
                stateListeners.postValue(new ServiceState.Failed());
            }
        });
    }

    /**
     * The account's sync state (NavigationHelper opens the setup or status screen from it). The
     * sign-in stand-in reports no account, so sync stays off: nothing sets another state.
     */
    public final StateLiveData<SyncState> syncState = new StateLiveData<>(new SyncState.Disabled());

    /** The account's state, observed by the subscription info page; pending until known. */
    public final LruCache2<AccountState> account = new LruCache2<>(new AccountState.Pending());

    /** The sync account's current status (SyncBackupViewModel reads and observes it); null until known. */
    public final MutableLiveData<SyncStatus> state = new MutableLiveData<>();

    /** Hands the latest service state to the observers again (ViewTaskRunnable kind 3). */
    public final void refreshState() {
        stateListeners.postValue(stateListeners.getValue());
    }

    /** The service state with its observers: add/remove keep an observer for good or drop it. */
    public static final class StateLiveData<T> extends MutableLiveData<T> {
        public StateLiveData(T value) {
            super(value);
        }

        /** Sets the state and tells the observers (on the main thread, as setValue). */
        public final void dispatchEvent(T value) {
            setValue(value);
        }

        /** The signed-in user's account value beside the service state (SyncSettingsFragment's avatar waits on it). */
        public final StateHolder.Value userAccount = new StateHolder.Value();

        public final StateHolder.Value current() {
            return userAccount;
        }

        public final void add(androidx.lifecycle.Observer<? super T> observer) {
            observeForever(observer);
        }

        public final void remove(androidx.lifecycle.Observer<? super T> observer) {
            removeObserver(observer);
        }
    }
}
