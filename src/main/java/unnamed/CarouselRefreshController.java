/*
 * Drives content carousel refreshes and publishes the session state through stateHolder, which
 * starts with an unbounded query, no config and the Initial state. requestRefresh records the
 * requested state. If no refresh is running and the state is Initial or isRefreshDue finds the
 * poll interval elapsed since the "content_carousel.last_poll" preference, it asks owner to fetch
 * for the current live-data value, but only when pendingRefresh is set. updateState drops a config
 * whose validity has run out, keeps the earlier query when the config is unchanged, and publishes
 * only real changes; revalidate reapplies it to the current state.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.GeneralPrefs;

public final class CarouselRefreshController implements CarouselRefresher {
    public final Producer<PersistentData> refreshSource;
    public final ValueProvider<GeneralPrefs> prefs;
    public CacheKey4 currentState;
    public final CarouselRepository repository;
    public final LiveData<CacheKey4> liveData;
    public final EventStore owner;
    public final RefreshStateData stateHolder;
    public final DispatchAdapter2 pollAction;
    public boolean refreshing;
    public boolean pendingRefresh;
    public SessionRecord.State pendingUpdate;
    public final EventStore.EventStoreListener listener;

    public CarouselRefreshController(RemoteConfigFetcher remoteConfigFetcher, PersistentEventStore persistentEventStore, LiveData liveData, ClockProducer clock, CarouselRepository repository, SynchronizedLazy lazyPrefs) {
        this.owner = remoteConfigFetcher;
        this.listener = persistentEventStore;
        this.liveData = liveData;
        this.refreshSource = clock;
        this.repository = repository;
        this.prefs = lazyPrefs;
        this.pollAction = new DispatchAdapter2(this, 2);
        // Caches the live data's value at construction; it is null if nothing has been posted yet.
        this.currentState = (CacheKey4)liveData.getValue();
        SessionRecord sessionRecord = new SessionRecord(EventStore.EventQuery.Unbounded.INSTANCE, null, SessionRecord.State.Initial);
        this.stateHolder = new RefreshStateData(this, sessionRecord);
        new LiveDataWatcher<CacheKey4>(liveData, (androidx.lifecycle.Observer<CacheKey4>) new SwitchCallback5(this, 5)::onResult2);
    }

    public static final boolean isRefreshDue(CarouselRefreshController controller) {
        SessionRecord sessionRecord = controller.stateHolder.getValue();
        int unit = PersistentData.precision;
        GeneralPrefs generalPrefs = controller.prefs.getValue();
        // The preference holds seconds; when it is absent, lastPoll is 0.
        long lastPoll = Durations.toDuration(generalPrefs.preferences.getLong("content_carousel.last_poll", 0L), TimeScale.SECONDS);
        CarouselItems config = sessionRecord.config;
        // Without a loaded config the default poll interval applies.
        long interval = config == null ? CarouselRefresher.DEFAULT_CONFIG.pollInterval : config.pollInterval;
        // Due strictly after lastPoll plus interval: with lastPoll at 1000 s and a 3600 s
        // interval, a clock at 4600 s is not yet due, while any later reading is.
        return PersistentData.compare(controller.refreshSource.invoke().rawValue, PersistentData.plus(lastPoll, interval)) > 0;
    }

    @Override
    public final LiveData<SessionRecord> getState() {
        return this.stateHolder;
    }

    @Override
    public final void requestRefresh(SessionRecord.State state) {
        boolean shouldRefresh;
        // The requested state is recorded even when no refresh follows.
        this.pendingUpdate = state;
        if(this.refreshing) {
            shouldRefresh = false;
        }
        else {
            // An Initial request refreshes regardless of the last poll time.
            shouldRefresh = state == SessionRecord.State.Initial || CarouselRefreshController.isRefreshDue(this);
        }
        if(!shouldRefresh) {
            return;
        }
        // Without pendingRefresh set, a request that passes the checks above starts nothing.
        if(this.pendingRefresh) {
            this.pendingUpdate = null;
            CacheKey4 programList = this.liveData.getValue();
            // With no carousel value yet nothing is fetched, and pendingUpdate stays cleared.
            if(programList != null) {
                SessionRecord sessionRecord = this.stateHolder.getValue();
                RefreshCompletion completion = new RefreshCompletion(state, this);
                ContentCarouselUpdater contentCarouselUpdater = new ContentCarouselUpdater(this, programList, state, completion);
                // The fetch uses the query of the currently published state.
                this.owner.fetch(programList, sessionRecord.query, contentCarouselUpdater);
            }
        }
    }

    @Override
    public final boolean isLoading() {
        return this.refreshing;
    }

    @Override
    public final boolean revalidate() {
        return this.updateState(this.stateHolder.getValue());
    }

    public final boolean updateState(SessionRecord sessionRecord) {
        boolean expired;
        RefreshStateData holder = this.stateHolder;
        SessionRecord current = holder.getValue();
        CarouselItems config = sessionRecord.config;
        EventStore.EventQuery query = sessionRecord.query;
        boolean changed = true;
        // Only a Timed query with a config can expire; an Unbounded query or a missing config
        // never does, and any other query type throws.
        if(config != null && !ValueUtils.areEqual(query, EventStore.EventQuery.Unbounded.INSTANCE)) {
            if(!(query instanceof EventStore.EventQuery.Timed)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Expired once the clock passes the query's time plus the config's validity: a time of
            // 100 with a validity of 50 expires at any reading after 150.
            expired = PersistentData.compare(this.refreshSource.invoke().rawValue, PersistentData.plus(((EventStore.EventQuery.Timed)query).duration, config.validity)) > 0;
        }
        else {
            expired = false;
        }
        if(expired) {
            config = null;
        }
        // Keeping the current query when the config is unchanged preserves the time its validity
        // is measured from.
        if(config != null && ValueUtils.areEqual(config, current.config)) {
            query = current.query;
        }
        SessionRecord updated = new SessionRecord(query, config, sessionRecord.state);
        // An equal record is not set again, so observers see only changes; the return value
        // reports whether a new record was published.
        if(ValueUtils.areEqual(holder.getValue(), updated)) {
            changed = false;
        }
        else {
            holder.setValue(updated);
        }
        return changed;
    }
}
