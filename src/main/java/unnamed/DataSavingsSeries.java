package unnamed;

import java.util.List;

/**
 * The values of the data savings graph (DataSavingsDialog, DataSavingsFragment): one point per
 * stored day, the bytes saved that day, in the order of the day list it is made from.
 */
public final class DataSavingsSeries {
    public final List<StatsManager.DataSavingsDayStats> days;

    public DataSavingsSeries(List days) {
        this.days = days;
    }

    public final int size() {
        return days.size();
    }

    /** The bytes saved on the day at index (never negative). */
    public final long valueAt(int index) {
        return days.get(index).getSavedBytes();
    }
}
