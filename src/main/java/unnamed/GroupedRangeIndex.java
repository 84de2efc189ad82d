/*
 * Merges entries fixed at single indices with entries that repeat from a start index by a step,
 * and returns the values found in a window grouped by index. The constructor sorts both lists in
 * place, by index and by start, and groupRange depends on that order to stop its scans early.
 * groupRange first takes the fixed entries inside the window, and each one it takes widens the
 * window by one slot. Then it expands the repeating entries, repeating the pass until it yields no
 * new pair. It appends the expanded entries after the fixed ones and joins adjacent entries that
 * share an index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GroupedRangeIndex<T> {

    public static final class IndexedEntry<T> {

        public final int index;
        public final T value;

        public IndexedEntry() {
            throw null;
        }

        public IndexedEntry(int index, T value) {
            this.index = index;
            this.value = value;
        }
    }

    public static final class RepeatingEntry<T> {

        public final int start;
        public final int step;
        public final T value;

        public RepeatingEntry() {
            throw null;
        }

        public RepeatingEntry(int start, int step, T value) {
            this.start = start;
            this.step = step;
            this.value = value;
        }
    }

    /**
     * The caller's list is kept, not copied, and the constructor reorders it by index.
     */
    public final List<IndexedEntry<T>> entries;
    public final List<RepeatingEntry<T>> ranges;

    /**
     * When false, an index equal to the end bound falls outside the window, both for fixed entries
     * and for the expanded cutoff.
     */
    public final boolean inclusiveEnd;
    public final boolean allowZero;

    public GroupedRangeIndex(ArrayList<IndexedEntry<T>> entries,
                             ArrayList<RepeatingEntry<T>> ranges, final boolean inclusiveEnd) {
        this.entries = entries;
        Collections.sort(entries, (a, b) -> Integer.compare(a.index, b.index));

        this.ranges = ranges;
        Collections.sort(ranges, (a, b) -> Integer.compare(a.start, b.start));

        this.inclusiveEnd = inclusiveEnd;
        this.allowZero = true;
    }

    /**
     * Collects the fixed entries and the expanded repeating entries from the start index on
     * and groups the values that share an index.
     */
    public final List<Pair4<Integer, List<T>>> groupRange(int startInclusive, int endExclusive) {
        final List<Pair4<Integer, T>> entries = new ArrayList<>();
        if (startInclusive == 0 && !allowZero) {
            ++startInclusive;
        }

        if (startInclusive > endExclusive) {
            return Collections.emptyList();
        }

        final List<Pair4<Integer, T>> domainEntries = new ArrayList<>();
        for (final IndexedEntry<T> entry : this.entries) {
            // Entries are sorted by index, so entries below the start are skipped one by one and
            // the scan stops at the first one past the end.
            if (entry.index < startInclusive) {
                continue;
            }

            if (entry.index > endExclusive || (!inclusiveEnd && entry.index == endExclusive)) {
                break;
            }

            domainEntries.add(new Pair4<>(entry.index, entry.value));
            // Each fixed entry that is taken adds one slot to the window. For example, with start
            // 0 and end 3 and fixed entries at 1 and 2: taking 1 makes the end 4, 2 is still
            // inside, and taking it makes the end 5.
            ++endExclusive;
        }

        entries.addAll(domainEntries);

        // The outer loop runs again only while adding the pairs collected so far still changes
        // dynamicEntries. dynamicAddedToIndex only grows, so each pass re-adds every earlier pair.
        final Set<Pair4<Integer, T>> dynamicEntries = new HashSet<>();
        final Set<Pair4<Integer, T>> dynamicAddedToIndex = new HashSet<>();
        final Set<Integer> dynamicItems = new HashSet<>();
        // Repeats until no new expanded entries are found
        do {
            // The expansion start moves forward by the number of distinct indices expanded so far.
            final int startIndex = startInclusive + dynamicItems.size();
            for (final RepeatingEntry<T> range : this.ranges) {
                // Ranges are sorted by start, so the first range starting beyond the end, widened
                // by the expanded count, ends the scan.
                if (range.start > endExclusive + dynamicItems.size()) {
                    break;
                }

                int index = range.start;
                int virualIndex;
                do {
                    // Indices before startIndex are still stepped through, so the cutoff is
                    // reached, but they are not recorded.
                    if (index >= startIndex) {
                        dynamicAddedToIndex.add(new Pair4<>(index, range.value));
                        dynamicItems.add(index);
                    }
                    index += range.step;
                    // The virtual index leaves out the indices already taken by expanded entries,
                    // so each one moves the cutoff along. A step of 1 takes every index, so it is
                    // cut off at the real index.
                    virualIndex = range.step == 1 ? index : index - dynamicItems.size();
                } while (!(virualIndex > endExclusive || (!inclusiveEnd && virualIndex == endExclusive)));
            }
        } while (dynamicEntries.addAll(dynamicAddedToIndex));

        // A HashSet has no order, so the expanded pairs are sorted by index before being appended
        // after the fixed entries.
        final ArrayList<Pair4<Integer, T>> list = new ArrayList<>(dynamicEntries);
        Collections.sort(list, (a, b) -> Integer.compare(a.first, b.first));

        entries.addAll(list);

        if (entries.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Pair4<Integer, List<T>>> result = new ArrayList<>(entries.size());

        Pair4<Integer, T> prevEntry = entries.get(0);
        Pair4<Integer, List<T>> merged =
                new Pair4<>(prevEntry.first, new ArrayList<>(Arrays.asList(prevEntry.second)));
        result.add(merged);

        // Only runs of adjacent entries with an equal index are merged. prevEntry changes only
        // when a new group starts, so each entry is compared with the first entry of the current
        // group.
        for (final Pair4<Integer, T> entry : entries.subList(1, entries.size())) {
            if (prevEntry.first.equals(entry.first)) {
                merged.second.add(entry.second);
                continue;
            }

            merged = new Pair4<>(entry.first, new ArrayList<>(Arrays.asList(entry.second)));
            result.add(merged);

            prevEntry = entry;
        }

        return result;
    }
}
