/*
 * Keeps LayerItem entries sorted by EntryComparator and, while needsLayout is set, gives each
 * moved settled entry a z value between its neighbours'. reposition re-sorts one entry, then sets
 * its z, resets an unsettled node or renumbers the settled tail. Unless a post is already pending,
 * it posts relayoutTask one second later. applyPendingLayout clears that flag and requests layout
 * from hosts of attached unsettled nodes.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class ZOrderedList implements Iterable<LayerItem> {
    public final Handler handler = new Handler();
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final Runnable relayoutTask = new UiTaskRunner(this, 17);
    public final int capacity;
    /**
     * True from the moment relayoutTask is posted until applyPendingLayout runs, which keeps
     * reposition from posting it again.
     */
    public boolean relayoutPending;
    /**
     * While false, reposition only re-sorts the list and leaves z values and scheduling alone.
     */
    public boolean needsLayout;

    public ZOrderedList(int sizeLimit) {
        this.capacity = sizeLimit;
    }

    public static void applyPendingLayout(ZOrderedList list) {
        // Cleared first, so a later reposition may post relayoutTask again.
        list.relayoutPending = false;
        ArrayList<Entry> entries = list.entries;
        int i = entries.size();
        for (--i; i >= 0; --i) {
            Entry entry = entries.get(i);
            // Only unsettled entries whose node is attached get a layout request on their host.
            if (entry.isSettled()) continue;
            LayerItem node = entry.node;
            if (!node.isAttached()) continue;
            node.host.requestLayout();
        }
    }

    public final int indexOf(LayerItem target) {
        int i = 0;
        while (true) {
            if (i >= this.entries.size()) {
                return -1;
            }
            if (this.entries.get(i).node == target) {
                return i;
            }
            i++;
        }
    }

    public final void reposition(int index) {
        ArrayList<Entry> entries = this.entries;
        Entry removed = entries.remove(index);
        int newIndex = 0;
        // The entry is inserted before the first entry that does not sort strictly ahead of it, so
        // it goes first among equal entries.
        while (newIndex < entries.size() && EntryComparator.compareEntries(entries.get(newIndex), removed) < 0) {
            ++newIndex;
        }
        entries.add(newIndex, removed);
        if (!needsLayout) {
            return;
        }
        if (!removed.isSettled()) {
            // An unsettled node is reset to mode 0 and z 0 unless its mode is already 0, and
            // nothing is scheduled.
            if (removed.node.zOrderMode != 0) {
                removed.node.setZOrder(0, 0);
            }
            return;
        }
        // A missing neighbour counts as z 0 below and Integer.MAX_VALUE above.
        boolean nextIsNull = newIndex == entries.size() - 1;
        boolean prevIsNull = newIndex == 0;
        int prevZ = prevIsNull ? 0 : entries.get(newIndex - 1).node.zOrder;
        int nextZ = nextIsNull ? Integer.MAX_VALUE : entries.get(newIndex + 1).node.zOrder;
        int currentZ = removed.node.zOrder;
        if (currentZ > prevZ && currentZ < nextZ) {
            return;
        }
        // Place the entry between its neighbours; renumber everything when there is no room left.
        int midpoint = (nextZ - prevZ) / 2;
        // Examples: neighbours 0 and Integer.MAX_VALUE give nextZ − 32768 = 2147450879; neighbours
        // 100 and 110 give the midpoint 105; neighbours 100 and 102 leave no free value, so the
        // tail is renumbered.
        if (nextZ - prevZ > 65536) {
            nextZ -= 32768;
            removed.node.setZOrder(1, nextZ);
        } else if (nextZ - prevZ > 2) {
            removed.node.setZOrder(1, prevZ + midpoint);
        } else {
            compactEntries();
        }
        if (!relayoutPending) {
            this.handler.postDelayed(relayoutTask, 1000);
            relayoutPending = true;
        }
    }

    public final void compactEntries() {
        ArrayList<Entry> entries = this.entries;
        int z = 2147450879;
        // Walks back from the last entry and stops at the first unsettled one; three settled
        // trailing entries get 2147450879, 2147418111 and 2147385343, leaving 32768 between each.
        for (int i = entries.size() - 1; i >= 0; --i) {
            Entry entry = entries.get(i);
            if (!entry.isSettled()) break;
            entry.node.setZOrder(1, z);
            z -= 32768;
        }
    }

    @Override
    public final Iterator<LayerItem> iterator() {
        return new ReverseIterator();
    }

    public static final class EntryComparator implements Comparator<Entry> {
        @Override
        public int compare(Entry current, Entry other) {
            return compareEntries(current, other);
        }

        public static int compareEntries(Entry current, Entry other) {
            // Groups are tried in order: front (visible with deadline 0, or state 2), pinned
            // (visible, pinned and deadline above 0, or state 1), other visible, then the rest.
            // Within the first three groups compareByOrder decides, and two entries of the last
            // group compare equal. A settled entry is never front or pinned, so it sorts after
            // both groups.
            boolean currentFront = current.visible && current.deadline == 0L || current.state == 2;
            boolean otherFront = other.visible && other.deadline == 0L || other.state == 2;
            boolean currentPinned = current.visible && current.deadline > 0L && current.pinned || current.state == 1;
            boolean otherPinned = other.visible && other.deadline > 0L && other.pinned || other.state == 1;
            boolean currentVisible = current.visible;
            boolean otherVisible = other.visible;
            if (currentFront && otherFront) {
                return EntryComparator.compareByOrder(current, other);
            }
            if (currentFront && !otherFront) {
                return -1;
            }
            if (!currentFront && otherFront) {
                return 1;
            }
            if (currentPinned && otherPinned) {
                return EntryComparator.compareByOrder(current, other);
            }
            if (currentPinned && !otherPinned) {
                return -1;
            }
            if (!currentPinned && otherPinned) {
                return 1;
            }
            if (currentVisible && otherVisible) {
                return EntryComparator.compareByOrder(current, other);
            }
            if (currentVisible && !otherVisible) {
                return -1;
            }
            if (!currentVisible && otherVisible) {
                return 1;
            }
            return 0;
        }

        public static int compareByOrder(Entry current, Entry other) {
            // With equal pinned flags the smaller deadline comes first, so deadlines 5 and 9 give
            // -1.
            if (current.pinned && !other.pinned) {
                return -1;
            }
            if (!current.pinned && other.pinned) {
                return 1;
            }
            return Long.signum(current.deadline - other.deadline);
        }
    }

    public static final class Entry {
        public final LayerItem node;
        public boolean visible;
        public long deadline;
        public boolean pinned;
        public int state;

        /**
         * A new entry starts with state 1, so it sorts in the pinned group and is not settled.
         */
        public Entry(LayerItem node) {
            this.node = node;
            this.visible = false;
            this.deadline = 1L;
            this.pinned = false;
            this.state = 1;
        }

        public final boolean isSettled() {
            boolean active, settled;
            active = this.visible && (this.deadline == 0L || this.pinned);
            if (this.state == 0 && !active) {
                settled = true;
            }
            else {
                settled = false;
            }
            return settled;
        }
    }

    public final class ReverseIterator implements Iterator<LayerItem> {
        public int index;

        public ReverseIterator() {
            this.index = ZOrderedList.this.entries.size() - 1;
        }

        @Override
        public final boolean hasNext() {
            return this.index >= 0;
        }

        @Override
        public final LayerItem next() {
            int i = this.index;
            this.index = i - 1;
            return ZOrderedList.this.entries.get(i).node;
        }
    }

}
