/*
 * Handles one event-store record for the content carousel. It first picks an analytics event for
 * the record kind, then builds the next SessionRecord and passes it to the controller's
 * updateState. Recognized kinds are Loaded, Refreshing, Updated, Stopped and Failed; any other
 * kind throws NoWhenBranchMatchedException. Loaded records also notify the controller's listener,
 * while Stopped and Failed clear the listener and drop the items. For every recognized record, the
 * query start is then converted to seconds and stored under "content_carousel.last_poll" before
 * onDone runs.
 */
package unnamed;

import com.opera.android.GeneralPrefs;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;

public final class ContentCarouselUpdater extends LambdaBase implements Function1 {
    public final CarouselRefreshController state;
    public final CacheKey4 dispatcher;
    public final SessionRecord.State source;
    public final Producer<Unit> onDone;

    public ContentCarouselUpdater(CarouselRefreshController state, CacheKey4 dispatcher, SessionRecord.State source, Producer<Unit> onDone) {
        super(1);
        this.state = state;
        this.dispatcher = dispatcher;
        this.source = source;
        this.onDone = onDone;
    }


    @Override
    public final Object invoke(Object argument) {
        EventStore.EventRecord record = (EventStore.EventRecord) argument;
        CarouselRefreshController setState = this.state;
        SessionRecord newRecord;
        CarouselEvent stateEvent = null;
        CarouselRepository repository = setState.repository;
        // Throws a NullPointerException right away if the controller has no repository.
        repository.getClass();
        // true for records that need no stop or failure event below
        boolean isUpdated = false;
        if (record instanceof EventStore.EventRecord.Loaded) {
            EventStore.EventRecord.Loaded check = (EventStore.EventRecord.Loaded) record;
            CarouselItems next = check.items;
            // LOADED is tracked only when the item list is non-empty and its first item is a
            // Key2.FullKey. An empty list tracks nothing.
            if (!((Collection<?>) next.items).isEmpty() && next.items.get(0) instanceof Key2.FullKey) {
                isUpdated = true;
            }

            if (isUpdated) {
                stateEvent = CarouselEvent.LOADED;
            }

            // Forced to true so that a Loaded record never reaches the Stopped/Failed branch,
            // whether or not an event was chosen.
            isUpdated = true;
        } else if (record instanceof EventStore.EventRecord.Refreshing) {
            isUpdated = true;
        } else {
            // Refreshing and Updated records also skip the branch below and track no analytics
            // event.
            isUpdated = record instanceof EventStore.EventRecord.Updated;
        }

        if (!isUpdated) {
            if (record instanceof EventStore.EventRecord.Stopped) {

                // A Stopped record turns the loading indicator off before STOPPED is tracked.
                // Failed only tracks FAILED.
                repository.loadingIndicator.setActive(false);
                stateEvent = CarouselEvent.STOPPED;
            } else {
                if (record instanceof EventStore.EventRecord.Failed) {
                    stateEvent = CarouselEvent.FAILED;
                } else {
                    throw new NoWhenBranchMatchedException();
                }

            }
        }

        if (stateEvent != null) {
            repository.analytics.track(stateEvent);
        }

        long mostActive;
        if (record instanceof EventStore.EventRecord.Loaded) {
            EventStore.EventRecord.Loaded success = (EventStore.EventRecord.Loaded) record;
            EventStore.EventStoreListener activeListener = setState.listener;
            CarouselItems key = success.items;
            // For Loaded, the listener receives the dispatcher, the loaded key and the query
            // start. The new record carries the loaded items and this.source.
            mostActive = record.getQuery().start;
            activeListener.storeEvent(this.dispatcher, success.key, mostActive);
            newRecord = new SessionRecord(record.getQuery(), success.items, this.source);
        } else if (record instanceof EventStore.EventRecord.Refreshing) {
            // Refreshing and Updated keep the config and state of the current snapshot and only
            // replace the query.
            SessionRecord snapshot = setState.stateHolder.getValue();
            newRecord = new SessionRecord(record.getQuery(), snapshot.config, snapshot.state);
        } else if (record instanceof EventStore.EventRecord.Updated) {
            SessionRecord snapshot = setState.stateHolder.getValue();
            newRecord = new SessionRecord(record.getQuery(), snapshot.config, snapshot.state);
        } else if (record instanceof EventStore.EventRecord.Stopped) {
            // Stopped and Failed clear the listener and store a record with null items and
            // this.source.
            setState.listener.clear();
            newRecord = new SessionRecord(record.getQuery(), (CarouselItems) null, this.source);
        } else {
            if (!(record instanceof EventStore.EventRecord.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            setState.listener.clear();
            newRecord = new SessionRecord(record.getQuery(), (CarouselItems) null, this.source);
        }
        setState.updateState(newRecord);
        Unit unit = Unit.INSTANCE;

        GeneralPrefs.Editor prefsEditor = setState.prefs.getValue().edit();
        GeneralPrefs.BooleanPref promoPref = GeneralPrefs.PROMO_DIALOG_SHOWN;
        mostActive = record.getQuery().start;
        int revisionVal = PersistentData.revision;
        // The query start is converted with TimeScale.SECONDS, so the stored poll time is in
        // seconds.
        long secondsUpdate = PersistentData.convert(mostActive, TimeScale.SECONDS);
        prefsEditor.editor.putLong("content_carousel.last_poll", secondsUpdate);
        // The preference is written after the new state is applied, and onDone runs last.
        prefsEditor.apply();
        this.onDone.invoke();

        return unit;
    }
}
