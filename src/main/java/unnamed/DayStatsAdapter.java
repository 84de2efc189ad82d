package unnamed;

import java.util.List;

/** Presents the ad blocker's per-day statistics (oldest first) as the points of a graph. */
public final class DayStatsAdapter {
    public final List<StatsManager.AdDayStats> days;

    public DayStatsAdapter(List<StatsManager.AdDayStats> days) {
        this.days = days;
    }
}
