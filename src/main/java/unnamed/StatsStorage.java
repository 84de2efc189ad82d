package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Per-day counts kept in a key-value store: "today" holds the current day, "day0" to "dayN"
 * the days before it, newest first, up to maxDays in all. flush adds the codec's pending amounts
 * to today's entry, starting a new day when the date has moved on.
 */
public final class StatsStorage<T extends StatsStorage.DayStats> {

    /** One day's counts; the date is the calendar year, month (0-based) and day of month. */
    public abstract static class DayStats {
        public final int year;
        public final int month;
        public final int day;

        public DayStats(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public DayStats(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public abstract boolean isEmpty();

        final boolean isOn(Calendar calendar) {
            return year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH)
                    && day == calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    public interface KeyValueStore {
        String getValue(String key);

        void putValue(String key, String value);

        void clearToday();
    }

    /** Reads and writes a day's entry and adds the amounts gathered since the last flush. */
    public interface StatsCodec {
        DayStats parse(String raw);

        String serialize(DayStats day);

        void applyPending(DayStats day);

        DayStats createDay(GregorianCalendar calendar);
    }

    private static final String TODAY = "today";

    public final KeyValueStore store;
    public final StatsCodec codec;
    public final int maxDays;

    public StatsStorage(KeyValueStore store, StatsCodec codec, int maxDays) {
        this.store = store;
        this.codec = codec;
        this.maxDays = maxDays;
    }

    /** The stored days that hold counts, newest first, today included. */
    public synchronized ArrayList getEntries() {
        ArrayList<DayStats> entries = new ArrayList<>();
        DayStats today = read(TODAY);
        if (today != null && !today.isEmpty()) {
            entries.add(today);
        }
        for (int i = 0; i < maxDays - 1; i++) {
            DayStats day = read(historyKey(i));
            if (day != null && !day.isEmpty()) {
                entries.add(day);
            }
        }
        return entries;
    }

    /** Adds the pending amounts to today's entry and stores it. */
    public synchronized void flush() {
        GregorianCalendar now = new GregorianCalendar();
        DayStats today = read(TODAY);
        if (today != null && !today.isOn(now)) {
            if (!today.isEmpty()) {
                shiftHistory(today);
            }
            store.clearToday();
            today = null;
        }
        if (today == null) {
            today = codec.createDay(now);
        }
        codec.applyPending(today);
        store.putValue(TODAY, codec.serialize(today));
    }

    /** Drops today's entry and every stored day (a null value removes the key). */
    public synchronized void clear() {
        store.clearToday();
        for (int i = 0; i < maxDays - 1; i++) {
            store.putValue(historyKey(i), null);
        }
    }

    private void shiftHistory(DayStats newest) {
        for (int i = maxDays - 2; i > 0; i--) {
            String older = store.getValue(historyKey(i - 1));
            if (older != null) {
                store.putValue(historyKey(i), older);
            }
        }
        if (maxDays > 1) {
            store.putValue(historyKey(0), codec.serialize(newest));
        }
    }

    private DayStats read(String key) {
        String raw = store.getValue(key);
        if (raw == null) {
            return null;
        }
        try {
            return codec.parse(raw);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String historyKey(int i) {
        return "day" + i;
    }
}
