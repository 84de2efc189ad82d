/*
 * Measures named tasks with nanosecond timers kept in two groups: mainGroup for the thread named
 * main, which records how timers nest, and backgroundGroup for every other thread, which does not.
 * Callers must hold lock, because currentGroup enforces that, while stop takes lock itself.
 * TimerGroup.start does no locking of its own. stop adds the running time to the entry's total and
 * reports it in milliseconds to the optional listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class TaskTimer {
    public TimingListener listener;
    public final TimerGroup mainGroup = new TimerGroup(true);
    public final TimerGroup backgroundGroup = new TimerGroup(false);
    public final Object lock = new Object();

    /**
     * Timers are looked up by name in timers; when nesting is tracked, stack holds the currently
     * open timers with the newest last.
     */
    public static final class TimerGroup {
        public final HashMap timers = new HashMap();
        public final ArrayList stack = new ArrayList();
        public final boolean trackNesting;

        public TimerGroup(boolean trackNesting) {
            this.trackNesting = trackNesting;
        }

        /**
         * Starting a timer that is already running overwrites startNanos, so the time since its
         * earlier start is never added to totalNanos.
         */
        public final void start(String name) {
            HashMap hashMap = this.timers;
            TimerEntry timerEntry = (TimerEntry) hashMap.get(name);
            if (timerEntry == null) {
                timerEntry = new TimerEntry(name);
                hashMap.put(name, timerEntry);
            }
            timerEntry.startNanos = System.nanoTime();
            // The timer is moved to the top of the stack and recorded as a child of the previous
            // top, e.g. starting A and then B makes B a child of A and leaves the stack as A, B.
            if (this.trackNesting) {
                ArrayList arrayList = this.stack;
                arrayList.remove(timerEntry);
                if (!arrayList.isEmpty()) {
                    TimerEntry parent = (TimerEntry) arrayList.get(arrayList.size() - 1);
                    if (parent.children == null) {
                        parent.children = new ArrayList();
                    }
                    if (!parent.children.contains(timerEntry)) {
                        parent.children.add(timerEntry);
                    }
                }
                arrayList.add(timerEntry);
            }
        }
    }

    /**
     * Threads are told apart only by name, so any thread named main uses mainGroup; calling
     * without holding lock throws IllegalStateException.
     */
    public final TimerGroup currentGroup() {
        boolean isMainThread = Thread.currentThread().getName().equals("main");
        if (Thread.holdsLock(this.lock)) {
            if (isMainThread) {
                return this.mainGroup;
            }
            return this.backgroundGroup;
        }
        throw new IllegalStateException("Tasks should be synchronized");
    }

    public final long stop(String name) {
        synchronized (this.lock) {
            TimerGroup currentGroup = currentGroup();
            boolean wasRunning = false;
            TimerEntry timerEntry = (TimerEntry) currentGroup.timers.get(name);
            // Taken before the entry is created below, so a name that was never started, or has
            // already stopped, does not reach the listener.
            if (timerEntry != null && timerEntry.startNanos != 0) {
                wasRunning = true;
            }
            HashMap hashMap = currentGroup.timers;
            TimerEntry entry = (TimerEntry) hashMap.get(name);
            // An unknown name gets a new empty entry, so stop on such a name returns 0 rather than
            // failing.
            if (entry == null) {
                entry = new TimerEntry(name);
                hashMap.put(name, entry);
            }
            if (currentGroup.trackNesting) {
                // Stopping removes the timer from the open stack but keeps it in its parent's
                // children list.
                currentGroup.stack.remove(entry);
            }
            // A stopped timer reports its total; a running one reports the time since its start.
            long elapsed;
            if (entry.startNanos == 0) {
                elapsed = entry.totalNanos;
            } else {
                elapsed = entry.startNanos != 0 ? System.nanoTime() - entry.startNanos : 0;
                entry.startNanos = 0;
                entry.totalNanos += elapsed;
            }
            // Truncates toward zero, e.g. a start at 5,000,000 ns and a stop at 12,500,000 ns give
            // 7,500,000 ns, which becomes 7 ms.
            long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsed);
            if (wasRunning) {
                TimingListener timingListener = this.listener;
                if (timingListener != null) {
                    timingListener.onTiming(elapsedMillis, name);
                }
            }
            return elapsedMillis;
        }
    }

    /**
     * startNanos is 0 whenever the timer is not running; totalNanos adds up every completed run.
     */
    public static final class TimerEntry {
        public final String name;
        public long startNanos;
        public long totalNanos;
        public ArrayList children;

        public TimerEntry(String name) {
            this.name = name;
        }

        /**
         * Equality by name alone is what lets stack.remove and children.contains find an entry by
         * its name.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerEntry)) {
                return false;
            }
            return this.name.equals(((TimerEntry) obj).name);
        }

        @Override
        public final int hashCode() {
                return this.name.hashCode();
                        }
    }
}
