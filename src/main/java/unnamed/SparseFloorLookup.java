package unnamed;

import android.util.SparseArray;

public final class SparseFloorLookup<V> {

    public final SparseArray<V> values = new SparseArray<>();
    public final ValueSource<V> source;
    public int cursor;

    public SparseFloorLookup(ValueSource<V> source) {
        this.source = source;
        cursor = -1;
    }

    /**
     * Returns the value for the greatest stored key not above key. With keys 0, 10 and 20, key 15
     * gives the value at 10. Keys below the first give the first value.
     */
    public final V valueFor(int key) {
        if (cursor == -1) {
            cursor = 0;
        }
        SparseArray<V> values = this.values;
        // The cursor persists between calls, so nearby keys take only a few steps.
        while (cursor > 0 && key < values.keyAt(cursor)) {
            cursor--;
        }
        while (cursor < values.size() - 1 && key >= values.keyAt(cursor + 1)) {
            cursor++;
        }
        return values.valueAt(cursor);
    }
}
