package unnamed;

import java.util.List;

/**
 * The values of the data savings graph (DataSavingsDialog, DataSavingsFragment): one point per
 * stored day, the bytes saved that day, in the order of the day list it is made from (the tracker
 * blocking graph: the trackers blocked that day).
 */
public final class DataSavingsSeries {
    public final List<? extends StatsStorage.DayStats> days;

    public DataSavingsSeries(List days) {
        this.days = days;
    }

    public final int size() {
        return days.size();
    }

    /** The bytes saved on the day at index (never negative); for tracker days, the trackers blocked. */
    public final long valueAt(int index) {
        StatsStorage.DayStats day = days.get(index);
        if (day instanceof StatsManager.TrackerDayStats) {
            return ((StatsManager.TrackerDayStats) day).trackerCount;
        }
        return ((StatsManager.DataSavingsDayStats) day).getSavedBytes();
    }
}
