/*
 * Holds what a feedback dialog decision needs: a source of Snapshot values, the
 * FeedbackConditions, a count of how often the dialog was shown, and a clock. The three-argument
 * constructor wires a provider over the tab snapshot source, a counter kept in general
 * preferences, and the system clock. Clock and Counter are interfaces, so other implementations
 * can stand in for these.
 */
package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.browser.Tab2.SnapshotSource;

public final class FeedbackDialogPolicy {
    public final Provider4<Snapshot> snapshots;
    public final FeedbackConditions schedule;
    public final Counter counter;
    public final Clock clock;

    public FeedbackDialogPolicy() {
        // throw null raises NullPointerException, so instances come only from the three-argument
        // constructor.
        throw null;
    }

    public FeedbackDialogPolicy(SnapshotSource source, FeedbackConditions conditions, GeneralPrefs generalPrefs) {
        IndexedProvider provider = new IndexedProvider(source, 1);
        PrefsCounter prefsCounter = new PrefsCounter(generalPrefs);
        SystemClock2 systemClock = new SystemClock2();
        this.snapshots = provider;
        this.schedule = conditions;
        this.counter = prefsCounter;
        this.clock = systemClock;
    }

    public interface Clock {
        long now();
    }

    public interface Counter {
        int getCount();

        void increment();
    }

    /**
     * Value pair of an enabled flag and a timestamp, compared by both fields.
     */
    public final static class Snapshot {
        public final boolean enabled;
        public final long timestamp;

        public Snapshot(boolean z, long j) {
            this.enabled = z;
            this.timestamp = j;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Snapshot)) {
                return false;
            }
            Snapshot snapshot = (Snapshot) obj;
            if (this.enabled != snapshot.enabled || this.timestamp != snapshot.timestamp) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.enabled ? 1 : 0;
            // A true enabled flag adds 31 to the timestamp's hash: (true, 0) hashes to 31 and
            // (false, 0) to 0.
            return Long.hashCode(this.timestamp) + (i * 31);
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public final static class SystemClock2 implements Clock {
        @Override
        public final long now() {
            return System.currentTimeMillis();
        }
    }

    /**
     * Persists the shown count in a preference that reads as 0 when absent.
     */
    public final static class PrefsCounter implements Counter {
        public final GeneralPrefs prefs;

        public PrefsCounter(GeneralPrefs generalPrefs) {
            this.prefs = generalPrefs;
        }

        @Override
        public final int getCount() {
            return this.prefs.prefs.getInt("vpn.vpnpro.feedback_dialog_shown_count", 0);
        }

        /**
         * Reads the current count and writes it plus one through apply; with 2 stored, 3 is
         * written.
         */
        @Override
        public final void increment() {
            GeneralPrefs.Editor edit = this.prefs.edit();
            int count = getCount() + 1;
            edit.editor.putInt("vpn.vpnpro.feedback_dialog_shown_count", count);
            edit.apply();
        }
    }
}
