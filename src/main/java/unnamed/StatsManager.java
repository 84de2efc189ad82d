/*
 * Keeps ad, tracker and data-savings statistics in the one SharedPreferences file that
 * CompressionPrefs opens, through a process-wide singleton. Lifetime totals sit under fixed keys.
 * Per-day histories go through three StatsStorage instances, which all write into that same file,
 * each through a PrefixedStore with its own prefix and each using a codec to turn a day into a
 * slash-separated string. Each codec also holds pending counts. Its applyPending adds them to a
 * day and resets them under the codec's lock. Setting the ad or tracker total notifies every
 * registered listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.utilities.MainThread;

import org.chromium.base.ObserverList;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class StatsManager {
	/**
	 * The instance only ever holds the application context, which getInstance passes in, never an
	 * activity.
	 */
	@SuppressLint("StaticFieldLeak")
	public static StatsManager instance;

	public final CompressionPrefs prefs;
	public final DataSavingsSerializer dataSavingsSerializer = new DataSavingsSerializer();
	public final StatsStorage<DataSavingsDayStats> dataSavingsStore;
	public final AdStatsSerializer adBlockSerializer = new AdStatsSerializer();
	public final StatsStorage<AdDayStats> adBlockStore;
	public final TrackerStatsSerializer trackerBlockSerializer = new TrackerStatsSerializer();
	public final StatsStorage<TrackerDayStats> trackerBlockStore;

	public final ObserverList<StatsListener> listeners = new ObserverList<>();

	/**
	 * Locking on the class ensures that concurrent first calls create a single instance. Later
	 * calls ignore their context argument.
	 */
	public static StatsManager getInstance(Context context) {
		synchronized (StatsManager.class) {
			if (instance == null)
				instance = new StatsManager(context.getApplicationContext());
			return instance;
		}
	}

	public StatsManager(Context context) {
		prefs = new CompressionPrefs(context);
		// Loading of the preferences file starts here, before any store or getter needs it.
		prefs.setScheduler(MainThread.EXECUTOR);
		dataSavingsStore = new StatsStorage<>(new PrefixedStore("data_savings_"), dataSavingsSerializer, 10);
		adBlockStore = new StatsStorage<>(new PrefixedStore("ad_block_stats_"), adBlockSerializer, 20);
		trackerBlockStore = new StatsStorage<>(new PrefixedStore("tracker_block_stats_"), trackerBlockSerializer, 20);
	}

	/**
	 * Maps each StatsStorage key to prefix + key, so the three stores can share one file without
	 * clashing. For example, key "today" in the ad store becomes "ad_block_stats_today".
	 */
	public final class PrefixedStore implements StatsStorage.KeyValueStore {
		public final String prefix;

		public PrefixedStore(String prefix) {
			this.prefix = prefix;
		}

		@Override
		public final String getValue(String key) {
			return ((SharedPreferences) prefs.get()).getString(prefix + key, null);
		}

		@Override
		public final void putValue(String key, String value) {
			((SharedPreferences) prefs.get()).edit().putString(prefix + key, value).apply();
		}

		/**
		 * Removes only this store's "today" entry and leaves the other prefixes untouched.
		 */
		@Override
		public final void clearToday() {
			((SharedPreferences) prefs.get()).edit().remove(prefix + "today").apply();
		}
	}

	public interface StatsListener {
		void onAdBlockChanged();
		void onTrackerBlockChanged();
	}

	public final long getAdBlockCount() {
		return ((SharedPreferences) prefs.get()).getLong("ad_block_count", 0);
	}

	/**
	 * apply updates the in-memory preferences at once, so a listener that reads getAdBlockCount
	 * sees the new value even before the disk write finishes.
	 */
	public final void setAdBlockCount(long count) {
		((SharedPreferences) prefs.get()).edit().putLong("ad_block_count", count).apply();
		for (StatsListener listener : listeners) {
			listener.onAdBlockChanged();
		}
	}

	public final long getTrackerBlockCount() {
		return ((SharedPreferences) prefs.get()).getLong("tracker_block_count", 0);
	}

	public final void setTrackerBlockCount(long count) {
		((SharedPreferences) prefs.get()).edit().putLong("tracker_block_count", count).apply();
		for (StatsListener listener : listeners) {
			listener.onTrackerBlockChanged();
		}
	}

	/**
	 * One day's blocked-ad count. A count below 1 makes the day empty.
	 */
	public static final class AdDayStats extends StatsStorage.DayStats {
		public long adCount;
		public AdDayStats(int year, int month, int day, long adCount) {
			super(year, month, day);
			this.adCount = adCount;
		}
		public AdDayStats(GregorianCalendar calendar) {
			super(calendar);
		}
		@Override
		public boolean isEmpty() {
			return adCount < 1;
		}
	}

	public final class AdStatsSerializer implements StatsStorage.StatsCodec {
		public final Object lock = new Object();
		public long pendingCount;
		@Override
		public final StatsStorage.DayStats parse(String raw) {
			String[] parts = raw.split("/");
			return new AdDayStats(
				Integer.parseInt(parts[0]),
				Integer.parseInt(parts[1]),
				Integer.parseInt(parts[2]),
				Long.parseLong(parts[3]));
		}
		@Override
		public final String serialize(StatsStorage.DayStats day) {
			AdDayStats stats = (AdDayStats) day;
			return String.format(Locale.US, "%d/%d/%d/%d", stats.year, stats.month, stats.day, stats.adCount);
		}
		@Override
		public final void applyPending(StatsStorage.DayStats day) {
			AdDayStats stats = (AdDayStats) day;
			synchronized (lock) {
				stats.adCount += pendingCount;
				pendingCount = 0;
			}
		}
		@Override
		public final StatsStorage.DayStats createDay(GregorianCalendar calendar) {
			return new AdDayStats(calendar);
		}
	}

	/**
	 * The tracker counterpart of AdDayStats. A count below 1 makes the day empty.
	 */
	public static final class TrackerDayStats extends StatsStorage.DayStats {
		public long trackerCount;
		public TrackerDayStats(int year, int month, int day, long trackerCount) {
			super(year, month, day);
			this.trackerCount = trackerCount;
		}
		public TrackerDayStats(GregorianCalendar calendar) {
			super(calendar);
		}
		@Override
		public boolean isEmpty() {
			return trackerCount < 1;
		}
	}

	public final class TrackerStatsSerializer implements StatsStorage.StatsCodec {
		public final Object lock = new Object();
		public long pendingCount;
		@Override
		public final StatsStorage.DayStats parse(String raw) {
			String[] parts = raw.split("/");
			return new TrackerDayStats(
				Integer.parseInt(parts[0]),
				Integer.parseInt(parts[1]),
				Integer.parseInt(parts[2]),
				Long.parseLong(parts[3]));
		}
		@Override
		public final String serialize(StatsStorage.DayStats day) {
			TrackerDayStats stats = (TrackerDayStats) day;
			return String.format(Locale.US, "%d/%d/%d/%d", stats.year, stats.month, stats.day, stats.trackerCount);
		}
		@Override
		public final void applyPending(StatsStorage.DayStats day) {
			TrackerDayStats stats = (TrackerDayStats) day;
			synchronized (lock) {
				stats.trackerCount += pendingCount;
				pendingCount = 0;
			}
		}
		@Override
		public final StatsStorage.DayStats createDay(GregorianCalendar calendar) {
			return new TrackerDayStats(calendar);
		}
	}

	public static final class DataSavingsDayStats extends StatsStorage.DayStats {
		public long compressedBytes;
		public long uncompressedBytes;
		public DataSavingsDayStats(int year, int month, int day, long compressed, long uncompressed) {
			super(year, month, day);
			this.compressedBytes = compressed;
			this.uncompressedBytes = uncompressed;
		}
		public DataSavingsDayStats(Calendar calendar) {
			super(calendar);
		}
		/**
		 * A day only counts when it shows a positive saving, so recorded bytes with no reduction
		 * still leave it empty.
		 */
		@Override
		public boolean isEmpty() {
			return getCompressionPercent() <= 0;
		}
		/**
		 * Returns the percent saved, clamped to 0..99. For 250 compressed bytes of 1000 it gives
		 * 100 - 25 = 75. For 1 of 1000 it gives 100 - 0 = 100, which is clamped to 99. Multiplying
		 * before dividing keeps the integer division from losing the fraction.
		 */
		public int getCompressionPercent() {
			return uncompressedBytes <= 0 || compressedBytes <= 0 || compressedBytes >= uncompressedBytes
				? 0 : Math.min(99, 100 - (int) (compressedBytes * 100 / uncompressedBytes));
		}
		/**
		 * Clamped to zero when compressed is not smaller than uncompressed.
		 */
		public long getSavedBytes() {
			return Math.max(0, uncompressedBytes - compressedBytes);
		}
	}

	public final class DataSavingsSerializer implements StatsStorage.StatsCodec {
		public final Object lock = new Object();
		public long pendingCompressed;
		public long pendingUncompressed;
		@Override
		public final StatsStorage.DayStats parse(String raw) {
			String[] parts = raw.split("/");
			return new DataSavingsDayStats(
				Integer.parseInt(parts[0]),
				Integer.parseInt(parts[1]),
				Integer.parseInt(parts[2]),
				Long.parseLong(parts[3]),
				Long.parseLong(parts[4]));
		}
		@Override
		public final String serialize(StatsStorage.DayStats day) {
			DataSavingsDayStats stats = (DataSavingsDayStats) day;
			return String.format(Locale.US, "%d/%d/%d/%d/%d",
				stats.year, stats.month, stats.day, stats.compressedBytes, stats.uncompressedBytes);
		}
		/**
		 * Both pending fields are added and zeroed together under one lock, so a day never gets
		 * one without the other.
		 */
		@Override
		public final void applyPending(StatsStorage.DayStats day) {
			DataSavingsDayStats stats = (DataSavingsDayStats) day;
			synchronized (lock) {
				stats.compressedBytes += pendingCompressed;
				stats.uncompressedBytes += pendingUncompressed;
				pendingUncompressed = pendingCompressed = 0;
			}
		}
		@Override
		public final StatsStorage.DayStats createDay(GregorianCalendar calendar) {
			return new DataSavingsDayStats(calendar);
		}
	}

	/**
	 * Returns the lifetime totals under the turbo keys, wrapped in a day object dated now, rather
	 * than any entry of the per-day history.
	 */
	public final DataSavingsDayStats getDataSavingsStats() {
		DataSavingsDayStats result = new DataSavingsDayStats(Calendar.getInstance());
		result.compressedBytes = ((SharedPreferences) prefs.get()).getLong("turbo_compressed_bytes", 0);
		result.uncompressedBytes = ((SharedPreferences) prefs.get()).getLong("turbo_uncompressed_bytes", 0);
		return result;
	}

	/**
	 * Adds the deltas to the lifetime totals first. It then hands the same deltas to the
	 * data-savings codec and flushes the per-day store while still holding the codec's lock. Java
	 * monitors are reentrant, so applyPending can take that lock again if flush calls it on this
	 * thread.
	 */
	public final void addTurboBytes(long compressed, long uncompressed) {
		long newCompressed = ((SharedPreferences) prefs.get()).getLong("turbo_compressed_bytes", 0) + compressed;
		long newUncompressed = ((SharedPreferences) prefs.get()).getLong("turbo_uncompressed_bytes", 0) + uncompressed;
		SharedPreferences.Editor editor = ((SharedPreferences) prefs.get()).edit();
		editor.putLong("turbo_compressed_bytes", newCompressed);
		editor.putLong("turbo_uncompressed_bytes", newUncompressed);
		editor.apply();

		synchronized (dataSavingsSerializer.lock) {
			dataSavingsSerializer.pendingCompressed = compressed;
			dataSavingsSerializer.pendingUncompressed = uncompressed;
			dataSavingsStore.flush();
		}
	}
}
