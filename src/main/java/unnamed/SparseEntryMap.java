/*
 * Keeps SparseEntry objects by int key, creating each one on its first request, and lists them on
 * demand.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;

public final class SparseEntryMap {
    public final int id;
    public final SparseArray<SparseEntry> entries;

    public SparseEntryMap(int id) {
        this.id = id;
        this.entries = new SparseArray<>();
    }

    /**
     * Returns the existing entry for key i, or stores and returns a new one, so repeated calls
     * give the same object.
     */
    public final SparseEntry getOrCreate(int i) {
        SparseArray<SparseEntry> sparseArray = this.entries;
        SparseEntry entry = sparseArray.get(i);
        if (entry != null) {
            return entry;
        }
        SparseEntry created = new SparseEntry(i);
        sparseArray.put(i, created);
        return created;
    }

    /**
     * Returns a new list of the values in ascending key order, which is the order of SparseArray's
     * indices.
     */
    public final ArrayList values() {
        SparseArray<SparseEntry> sparseArray = this.entries;
        ArrayList list = new ArrayList<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            list.add(sparseArray.valueAt(i));
        }
        return list;
    }
}
