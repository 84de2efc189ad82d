/*
 * Wires the inputs for settings sync and turns them into snapshots. The constructor builds a
 * SyncState over the label sources, feature flags, settings, a string LiveData, the account state
 * and the trial state, with a DispatchCallback8 built with this manager as its callback. Each
 * notifySnapshot call reads all seven inputs at that moment into a SyncSnapshot and passes it to
 * that callback. SettingsSnapshotter asks for a snapshot through its owner's SyncState, and
 * Snapshot renames a SyncSnapshot's fields. RefreshRunnable reschedules a device-tracking runnable
 * three seconds out each time it runs.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

public final class SettingsSyncManager {

    /** Run when the persisted sync parameters change (DispatchCallback8 kind 8): a device sync refresh. */
    public final RefreshRunnable onParamsChanged;
    public final LazyValue<SharedPreferences> preferences;
    public final SyncState syncState;
    /**
     * Starts at FALSE, and the constructor sets nothing else on it.
     */
    public final ObservableValue<Boolean> enabledState;
    public final InstanceProvider<String> authorProvider;
    public SyncParams.UserParams userParams;
    public static final Object LOCK = new Object();

    public SettingsSyncManager(
            Dispatcher dispatcher,
            AppFeatures features,
            SettingsManager settingsManager,
            AccountState accountState,
            LabelSourceProvider labelSourceProvider,
            LiveData<String> stringLiveData,
            InstanceProvider<String> authorSupplier,
            Runnable deviceTracker,
            LazyValue<SharedPreferences> deviceTrackerPrefs,
            StateHolder4 trialStateHolder) {

        final ObservableValue<Boolean> observableValue = new ObservableValue<>(Boolean.FALSE);
        this.enabledState = observableValue;
        this.authorProvider = authorSupplier;
        // Wraps deviceTracker with the dispatcher, so each refresh request goes through the
        // three-second rescheduling in RefreshRunnable.
        this.onParamsChanged = new RefreshRunnable(dispatcher, deviceTracker);
        this.preferences = deviceTrackerPrefs;
        // Every SyncSnapshot this state produces goes to the DispatchCallback8 built here;
        // notifySnapshot reads the label source from the CachedReference wrapping
        // labelSourceProvider.
        this.syncState = new SyncState(
                new CachedReference<>(labelSourceProvider, true),
                features,
                settingsManager,
                stringLiveData,
                accountState,
                trialStateHolder,
                new DispatchCallback8(this, 8)
        );
    }

    /**
     * Keeps one scheduled run of task in pendingTask and replaces it on each call to run.
     */
    public static final class RefreshRunnable implements Runnable {

        public final TaskExecutor executor;
        /**
         * Null until the first run; after that it holds the most recently scheduled task.
         */
        public ChainedTask<Void, Void> pendingTask;
        public final Runnable task;

        public RefreshRunnable(Dispatcher executor, Runnable task) {
            this.executor = executor;
            this.task = task;
        }

        @Override
        public final void run() {
            ChainedTask<Void, Void> currentTask = this.pendingTask;
            if (currentTask != null) {
                // The earlier task is cancelled and cleared before its replacement is scheduled,
                // so the field never holds a task older than the latest call. With calls at 0 s
                // and 2 s, the task left pending is the one due at 5 s.
                currentTask.cancel(false);
                this.pendingTask = null;
            }

            // Builds a chain around task through the executor; the ChainedTask wrapping it is then
            // scheduled with a three-second delay.
            ChainedTask.ChainBuilder<Void, Void> source = this.executor.postRunnable(this.task);
            this.pendingTask = new ChainedTask<>(source);
            this.pendingTask.scheduleDelayed(null, 3L, TimeUnit.SECONDS);
        }
    }

    /**
     * Holds the sync inputs and the observers bound to it, and assembles snapshots from them on
     * request.
     */
    public static final class SyncState {
        public final AccountState accountState;
        public final SyncStateListener stateListener;
        public final ChangeListener changeListener;
        public final Callback<SyncSnapshot> callback;
        public final CachedReference<LabelSource> labelSources;
        public final LiveData<String> stringData;
        public final SettingObserver settingObserver;
        public final UpdateHandler2 updateHandler;
        public final SettingsManager settingsManager;
        public final SyncStateObserver stateObserver;
        public final StateHolder4<TrialController.State> trialState;
        public final AppFeatures features;
        /**
         * Starts false, and the constructor never sets it.
         */
        public boolean started;

        public SyncState(
                CachedReference allLabelSources,
                AppFeatures featureProvider,
                SettingsManager settingsManager,
                LiveData<String> stringLiveData,
                AccountState accountState,
                StateHolder4 trialState,
                Callback<SyncSnapshot> cb
        ) {

            this.labelSources = allLabelSources;
            this.features = featureProvider;
            this.settingsManager = settingsManager;
            this.stringData = stringLiveData;
            this.accountState = accountState;
            this.trialState = trialState;
            // The four observers and the update handler all receive this state object at
            // construction.
            this.stateObserver = new SyncStateObserver(this);
            this.stateListener = new SyncStateListener(this);
            this.settingObserver = new SettingObserver(this, 3);
            this.changeListener = new ChangeListener(this, 2);
            this.updateHandler = new UpdateHandler2(this, 1);
            this.callback = cb;
        }

        /**
         * Samples every input at call time, in the order the SyncSnapshot constructor takes them,
         * and calls the callback before returning.
         */
        public final void notifySnapshot() {
            // Snapshot treats a null label source as having no account.
            LabelSource labelSource = this.labelSources.value;
            // LiveData gives null until a value has been set, so text may be null.
            String text = this.stringData.getValue();
            SettingsManager manager = this.settingsManager;
            boolean featureEnabled = manager.isFeatureEnabled();
            boolean enabledFor = manager.getBooleanPref("");
            AppFeatures appFeatures = this.features;
            // refresh runs before mode is read, so the snapshot carries the refreshed mode.
            appFeatures.refresh();
            FeedMode feedMode = appFeatures.mode;
            boolean signedIn = this.accountState.getSnapshot().signedIn;
            // True only for ENABLED; every other trial state gives false.
            boolean trialEnabled = this.trialState.getState() == TrialController.State.ENABLED;
            SyncSnapshot snapshot = new SyncSnapshot(
                    labelSource,
                    text,
                    featureEnabled,
                    enabledFor,
                    feedMode,
                    signedIn,
                    trialEnabled
            );
            this.callback.onResult(snapshot);
        }
    }

    /**
     * Immutable record of one sampling of the seven sync inputs, in the order notifySnapshot reads
     * them.
     */
    public static final class SyncSnapshot {
        public final LabelSource labelSource;
        public final String text;
        public final boolean featureEnabled;
        public final boolean enabledFor;
        public final FeedMode feedMode;
        public final boolean signedIn;
        public final boolean trialEnabled;

        public SyncSnapshot(LabelSource labelSource, String text, boolean featureEnabled, boolean enabledFor,
                            FeedMode feedMode, boolean signedIn, boolean trialEnabled) {
            this.labelSource = labelSource;
            this.text = text;
            this.featureEnabled = featureEnabled;
            this.enabledFor = enabledFor;
            this.feedMode = feedMode;
            this.signedIn = signedIn;
            this.trialEnabled = trialEnabled;
        }
    }
    /**
     * DispatchCallback8 kind 8's reading of a SyncSnapshot (the seven sync inputs in the same
     * order): the account is the selected news edition, whose region gives country and language.
     */
    public static final class Snapshot {
        public final Account account;
        public final String userId;
        public final boolean loggedIn;
        public final boolean verified;
        public final FeedMode state;
        public final boolean optedIn;
        public final boolean allowed;

        /**
         * Copies by position, not by name: text becomes userId, featureEnabled becomes loggedIn,
         * enabledFor becomes verified, feedMode becomes state, signedIn becomes optedIn and
         * trialEnabled becomes allowed.
         */
        public Snapshot(SyncSnapshot snapshot) {
            // There is no account when the label source or its selected key is null; otherwise the
            // selected key becomes the account's region.
            this.account = snapshot.labelSource == null || snapshot.labelSource.selected == null ? null : new Account(snapshot.labelSource.selected);
            this.userId = snapshot.text;
            this.loggedIn = snapshot.featureEnabled;
            this.verified = snapshot.enabledFor;
            this.state = snapshot.feedMode;
            this.optedIn = snapshot.signedIn;
            this.allowed = snapshot.trialEnabled;
        }

        public static final class Account {
            public final LabelKey region;

            public Account(LabelKey region) {
                this.region = region;
            }
        }
    }

    /** The latest settings snapshot sent to the news push server (empty or null: none yet). */
    public final java.util.concurrent.atomic.AtomicReference<String> latestSettings = new java.util.concurrent.atomic.AtomicReference<>();
    /** Takes a settings snapshot whenever a sync input changes, while registered (football mode on). */
    public SettingsSnapshotter snapshotter;

    /**
     * Follows the sync inputs (the browser settings, the feed mode and three live states) while
     * registered; each change asks the sync state for a new snapshot.
     */
    public static final class SettingsSnapshotter {
        public final SettingsSyncManager owner;
        public final SettingsManager listenerHost;
        public final SnapshotListener snapshotListener;
        public final AppFeatures actionSource;
        public final ActionAdapter actionAdapter;
        public final MutableState<Object> changeSource;
        public final ChangeObserver changeObserver;
        public final MutableState<Object> callbackSource;
        public final SwitchingCallbackAdapter callbackAdapter;
        public final MutableState<Object> stateSource;
        public final StateObserver stateObserver;
        /**
         * Starts false, and the constructor never sets it.
         */
        public boolean registered;

        public SettingsSnapshotter(SettingsSyncManager owner, SettingsManager listenerHost, AppFeatures actionSource,
                MutableState<Object> changeSource, MutableState<Object> callbackSource, SwitchingCallbackAdapter callbackAdapter,
                MutableState<Object> stateSource, StateObserver stateObserver) {
            this.owner = owner;
            this.listenerHost = listenerHost;
            // The snapshot listener, action adapter and change observer are created here around
            // this snapshotter; the callback adapter and state observer arrive ready-made.
            this.snapshotListener = new SnapshotListener(this);
            this.actionSource = actionSource;
            this.actionAdapter = new ActionAdapter(this);
            this.changeSource = changeSource;
            this.changeObserver = new ChangeObserver(this);
            this.callbackSource = callbackSource;
            this.callbackAdapter = callbackAdapter;
            this.stateSource = stateSource;
            this.stateObserver = stateObserver;
        }

        /**
         * Runs the owner's SyncState.notifySnapshot, so the snapshot goes to the same
         * DispatchCallback8 the owner built, and no copy is kept here.
         */
        public final void takeSnapshot() {
            owner.syncState.notifySnapshot();
        }
    }
}
