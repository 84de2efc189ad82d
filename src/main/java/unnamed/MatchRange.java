package unnamed;

import android.util.Pair;

/** Where a query matched in a text: from first (inclusive) to second (exclusive). */
public final class MatchRange {
    public final Pair<Integer, Integer> range;

    public MatchRange(Pair<Integer, Integer> range) {
        this.range = range;
    }

    public int start() {
        return range.first;
    }

    public int end() {
        return range.second;
    }
}
