/*
 * Builds the feed repository and exposes it through ProfileRepository. The constructor creates the
 * item sync controller, the database-backed repository, the plan sync and the balance tracker from
 * the injected dependencies, then registers listeners on the settings and on repository changes.
 * setEnabled and refresh delegate to the item state controller, and the stream getters return
 * LiveData created in the constructor or held by the settings. bindCard runs a chain of tasks for
 * one card on the plan sync executor. The settings object must be a SettingsImpl, because the
 * constructor and getLoadingStream both cast it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.common.collect.ImmutableList;

public final class SessionController implements ProfileRepository {

    public final PlanSync planSync;
    public final ItemStateController syncController;
    public final SyncRepository syncRepository;
    public final BalanceTracker balanceTracker;
    public final SettingsSource settingsSource;
    public final ControllerCallbacks sessionSource;
    public final LiveDataBridge.SubscriptionLiveData stateLiveData;
    public final LruCache2<ImmutableList<FeedCard>> stateFlow;

   public SessionController(Dispatcher2 dispatcher, FeedSync.Config syncConfig, DatabaseProvider databaseProvider, ValueSupplier3 valueSupplier, com.opera.android.touch.HttpClientProvider httpClientProvider, Toggle refreshPolicy, LiveScoreConfigProvider configProvider, SettingsSource settings, ActionForwarder2 actionForwarder, Provider4<String> feedTimer, Provider4<String> tweakSource, ControllerCallbacks sessionSource, ValueSupplier3 liveSupplier) {
       this.stateFlow = new LruCache2<>(ImmutableList.of());
       TournamentEventsParser itemSource = new TournamentEventsParser(valueSupplier, httpClientProvider);
       // The config provider and value supplier are turned into dispatcher-backed LiveData, which
       // the observer hub then shares.
       LiveDataBridge.SubscriptionLiveData configLive = LiveDataBridge.create(dispatcher, configProvider);
       LiveDataBridge.SubscriptionLiveData valueLive = LiveDataBridge.create(dispatcher, valueSupplier);
       RpcObserverHub hub = new RpcObserverHub(dispatcher, httpClientProvider, configLive, valueLive, feedTimer, tweakSource);
       ScheduleCallback scheduleCallback = new ScheduleCallback(actionForwarder);
       this.syncController = new ItemStateController(dispatcher, syncConfig, itemSource, hub, refreshPolicy, configProvider, scheduleCallback);
       this.syncRepository = new SyncRepository(databaseProvider, dispatcher);
       this.settingsSource = settings;
       this.planSync = new PlanSync(dispatcher, this.syncRepository, settings);
       this.balanceTracker = new BalanceTracker(dispatcher, settings);
       this.sessionSource = sessionSource;
       ((SettingsImpl) settings).changeListener = new AuthRunnable(this, 18);
       ScheduleCallbackImpl scheduleCallbackImpl = new ScheduleCallbackImpl(this, 20);
       // Runs the callback now if the controller is already ready, otherwise defers it.
       ItemStateController.PendingTask pending = this.syncController.pendingTask;
       if (pending.cancelled) {
          if (!pending.finished) {
             // finished is set before the run, so on this path the callback runs at most once.
             pending.finished = true;
             scheduleCallbackImpl.run();
          }
       } else {
          pending.callback = scheduleCallbackImpl;
       }

       this.stateLiveData = LiveDataBridge.create(dispatcher, liveSupplier);
       // Repository changes are observed through a dispatcher bound to this controller.
       this.syncRepository.changes.observe(new CallbackDispatcher4(this, 1));
    }

    @Override
    public void setEnabled(boolean enabled) {
        final ItemStateController itemStateController = this.syncController;

        if (enabled) {
            itemStateController.disabled = true;
            itemStateController.updateEnabled();
        } else {
            itemStateController.disabled = false;
            itemStateController.updateEnabled();
        }
    }

    @Override
    public ControllerCallbacks getState() {
        return this.sessionSource;
    }

    @Override
    public NonNullLiveData<ImmutableList<FeedCard>> getItemsStream() {
        return stateFlow;
    }

    @Override
    public void refresh() {
       this.syncController.refresh();
    }

    @Override
    public LiveData<SponsorData> getSummary() {
        return this.stateLiveData;
    }

    @Override
    public NonNullLiveData<Boolean> getLoadingStream() {
       // The loading stream is the one held by the settings status.
       return ((SettingsImpl)this.settingsSource).status.loading;
    }

    @Override
    public void bindCard(FeedCard change, CallbackBinder callback) {
       PlanSync planSync = this.planSync;
       // A single request carries the card, settings, repository and callback, and every task in
       // the chain shares it.
       PlanSync.Request request = new PlanSync.Request(change, planSync.settings, planSync.repository, callback);

       MultiTaskListener2 updateTask = new MultiTaskListener2(request, 1);
       TaskExecutor dispatcher = planSync.executor;

       // The chain runs a main-thread task, then a task from the general submit, then a second
       // main-thread task that is itself chained to a background task.
       ChainedTask.ChainBuilder mainTask = dispatcher.submitMain(updateTask);
       ChainedTask.ChainBuilder networkFetch = dispatcher.submit(new DispatchAdapter2(request, 3));
       ChainedTask.ChainBuilder mainChain = dispatcher.submitMain(new SwitchingCallbackAdapter(request, 3));
       mainChain.chainTo(dispatcher.submitBackground(new CallbackAdapter(request, 2)));

       // Links are set from the end of the chain backwards, so each stage already knows its
       // successor before the chain starts.
       networkFetch.setNext(new ChainedTask<>(mainChain));

       mainTask.setNext(new ChainedTask<>(networkFetch));
 
       // Starts the chain at the first main-thread task, passing null.
       mainTask.buildAndRun(null);
    }

    /**
     * Item state listener that holds the action forwarder, with pending and paused flags that are
     * both false at construction.
     */
    public static final class ScheduleCallback implements ItemStateController.Listener {
        public boolean pending;
        public final ActionForwarder2 source;
        public boolean paused;

        public ScheduleCallback(final ActionForwarder2 source) {
            super();
            this.source = source;
        }
    }
}
