/*
 * Records usage data and schedules it to be saved through an executor. Each recording method
 * builds a fresh UsageRecord from ObjectIds.newRecord, fills one field and passes the record to
 * scheduleSave, where the throttler decides whether a new save task must be submitted. Every task
 * submitted to executor, whether a save, a session or a metrics flush, is wrapped into a
 * ChainedTask and kept in resultSubject. Activity resume and pause are forwarded to the
 * EventReporter built in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UsageTracker implements UsageRecorder, ActivityObserver {

    public final Dispatcher2 executor;
    public final EventReporter tracker;
    public final ObjectIds dataStore = new ObjectIds();
    /**
     * Receives the wrapped task of each action this class submits.
     */
    public final PendingResults<Void> resultSubject = new PendingResults<>();

    public final SaveThrottler throttler = new SaveThrottler();

    public UsageTracker(Context context, Dispatcher2 executor) {
        tracker = new EventReporter(context, AppEvent.BEHAVIOR);
        this.executor = executor;
    }

    @Override
    public void flushMetrics() {
        TrackerAction action = new TrackerAction(tracker, 10);
        ChainedTask.ChainBuilder<Void, Void> source = executor.submit(action);
        // The submitted builder is passed as both arguments to wrap, and the result is the task
        // stored in resultSubject.
        ChainedTask<Void, Void> deferred = Iterators.wrap(source, source);
        resultSubject.add(deferred);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.onResume(activity);
    }

    @Override
    public void recordOnce(String s) {
        UsageRecord record = ObjectIds.newRecord();
        // Field 14 maps each recorded string to 1L. A non-empty existing map is reused; otherwise
        // a new HashMap is stored with set first, so the puts land in the record.
        Map map = (Map) record.get(14);
        DataRecord.MapField field;
        if (map != null && !map.isEmpty()) {
            field = record.new MapField<>(14, map);
        } else {
            HashMap newMap = new HashMap<>();
            record.set(14, 1, newMap);
            field = record.new MapField<>(14, newMap);
        }
        field.put(s, 1L);
        scheduleSave(record);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.onPause(activity);
    }

    @Override
    public void resetIdentity() {
        UsageRecord record = ObjectIds.newRecord();
        LocationRecord location = record.getLocation(dataStore);
        // Writes empty text into the same two location slots that setLocation fills with latitude
        // and longitude.
        location.setString(0, "");
        location.setString(1, "");
        scheduleSave(record);
    }

    @Override
    public void recordSession(long longValue, boolean booleanValue) {
        // Submitted to executor directly instead of going through scheduleSave, so it bypasses the
        // throttler.
        SessionAction action = new SessionAction(this, longValue, booleanValue);
        ChainedTask.ChainBuilder<Void, Void> source = executor.submit(action);
        ChainedTask<Void, Void> deferred = Iterators.wrap(source, source);
        resultSubject.add(deferred);
    }

    @Override
    public void storeItems(List<ItemCounters> list, int type) {
        // An empty list returns before any record is built, so no save is scheduled.
        if (list.isEmpty()) {
            return;
        }
        UsageRecord record = ObjectIds.newRecord();
        DataRecord.MapField field;
        // Types 1, 2 and 3 pick map fields 11, 12 and 13; any other type leaves field null, and
        // the method returns without saving.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    field = null;
                } else {
                    Map map = (Map) record.get(13);
                    if (map != null && !map.isEmpty()) {
                        field = record.new MapField<>(13, map);
                    } else {
                        HashMap newMap = new HashMap<>();
                        record.set(13, 1, newMap);
                        field = record.new MapField<>(13, newMap);
                    }
                }
            } else {
                Map map = (Map) record.get(12);
                if (map != null && !map.isEmpty()) {
                    field = record.new MapField<>(12, map);
                } else {
                    HashMap newMap = new HashMap<>();
                    record.set(12, 1, newMap);
                    field = record.new MapField<>(12, newMap);
                }
            }
        } else {
            Map map = (Map) record.get(11);
            if (map != null && !map.isEmpty()) {
                field = record.new MapField<>(11, map);
            } else {
                HashMap newMap = new HashMap<>();
                record.set(11, 1, newMap);
                field = record.new MapField<>(11, newMap);
            }
        }
        if (field == null) {
            return;
        }
        for (ItemCounters item : list) {
            // Items are keyed by the decimal string of their id, so two items with the same id
            // share one key.
            String key = String.valueOf(item.id);
            DataRecord entry = new ItemRecord();
            // Entry slots are 0 weight, 1 count, 2 firstSeen and 3 lastSeen, all set through
            // setNumber with the same second argument, 1.
            entry.setNumber(1, 1, item.count);
            entry.setNumber(0, 1, item.weight);
            entry.setNumber(2, 1, item.firstSeen);
            entry.setNumber(3, 1, item.lastSeen);
            field.put(key, entry);
        }
        scheduleSave(record);
    }

    @Override
    public void setPrimaryLabel(String label) {
        UsageRecord record = ObjectIds.newRecord();
        record.getLabels(dataStore).setString(1, label);
        scheduleSave(record);
    }

    @Override
    public void addEntry(int value) {
        UsageRecord record = ObjectIds.newRecord();
        DataRecord entry = new EntryRecord();
        entry.setNumber(0, 1, value);
        // Field 15 is a list, so every call appends one EntryRecord holding value in slot 0
        // instead of keying it.
        List list = (List) record.get(15);
        AbstractList entries;
        if (list != null && !list.isEmpty()) {
            entries = record.new ListField<>(15, list);
        } else {
            ArrayList newList = new ArrayList<>();
            record.set(15, 1, newList);
            entries = record.new ListField<>(15, newList);
        }
        entries.add(entry);
        scheduleSave(record);
    }

    @Override
    public void setSecondaryLabel(String label) {
        UsageRecord record = ObjectIds.newRecord();
        record.getLabels(dataStore).setString(2, label);
        scheduleSave(record);
    }

    @Override
    public void setOptionA(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        // Each setOption method writes its boolean into the flags slot whose number matches its
        // name; setOptionA uses slot 2.
        record.getFlags(dataStore).setBoolean(2, 1, enabled);
        scheduleSave(record);
    }

    @Override
    public void setOptionNine(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        record.getFlags(dataStore).setBoolean(9, 1, enabled);
        scheduleSave(record);
    }

    @Override
    public void setOptionSix(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        record.getFlags(dataStore).setBoolean(6, 1, enabled);
        scheduleSave(record);
    }

    @Override
    public void setOptionEight(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        record.getFlags(dataStore).setBoolean(8, 1, enabled);
        scheduleSave(record);
    }

    @Override
    public void setOptionFive(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        record.getFlags(dataStore).setBoolean(5, 1, enabled);
        scheduleSave(record);
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        UsageRecord record = ObjectIds.newRecord();
        LocationRecord location = record.getLocation(dataStore);
        // Locale.ROOT keeps the decimal point a dot whatever the device locale. For latitude
        // 51.57, floor(515.7)/10 gives "51.5"; for -0.03, floor(-0.3) is -1, giving "-0.1".
        Locale locale = Locale.ROOT;
        // Values are rounded down to one decimal place
        location.setString(0, String.format(locale, "%.1f", Double.valueOf(Math.floor(latitude * 10.0) / 10.0)));
        location.setString(1, String.format(locale, "%.1f", Double.valueOf(Math.floor(longitude * 10.0) / 10.0)));
        scheduleSave(record);
    }

    @Override
    public void recordDismissal(String url) {
        UsageRecord record = ObjectIds.newRecord();
        Map map = (Map) record.get(16);
        DataRecord.MapField field;
        if (map != null && !map.isEmpty()) {
            field = record.new MapField<>(16, map);
        } else {
            HashMap newMap = new HashMap<>();
            record.set(16, 1, newMap);
            field = record.new MapField<>(16, newMap);
        }
        // Marks the URL with 1L in map field 16; a repeated URL uses the same key.
        field.put(url, 1L);
        scheduleSave(record);
    }

    public final void scheduleSave(UsageRecord record) {
        // When enqueue returns true nothing more is done here. Otherwise a UsageSaveAction for
        // this tracker is submitted, so the save happens through that action.
        if (throttler.enqueue(record)) {
            return;
        }
        UsageSaveAction action = new UsageSaveAction(this, 10);
        ChainedTask.ChainBuilder<Void, Void> source = executor.submit(action);
        ChainedTask<Void, Void> deferred = Iterators.wrap(source, source);
        resultSubject.add(deferred);
    }

    @Override
    public void setOptionZero(boolean enabled) {
        UsageRecord record = ObjectIds.newRecord();
        // Slot 0 of the flags record, set the same way as the other option flags.
        record.getFlags(dataStore).setBoolean(0, 1, enabled);
        scheduleSave(record);
    }
}
