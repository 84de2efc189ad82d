package unnamed;

/**
 * Reports how the grouped suggested sites and speed dials fared (GroupStats: shown, opened,
 * removed, dismissed per site group) to the app's usage statistics, one event per group that has
 * a count.
 */
public final class StatsRecorder {
    /** The event the counts are reported under in the usage statistics. */
    public static final String GROUP_STATS_EVENT = "site_group_stats";

    public final NewsDataSource statistics;

    public StatsRecorder(NewsDataSource statistics) {
        this.statistics = statistics;
    }

    public final void record(GroupStats stats) {
        for (int i = 0; i < stats.size(); i++) {
            GroupStats.Counts counts = stats.valueAt(i);
            if (counts.shown == 0 && counts.opened == 0 && counts.removed == 0 && counts.dismissed == 0) {
                continue;
            }
            statistics.record(GROUP_STATS_EVENT, stats.keyAt(i), counts.shown, counts.opened, counts.removed,
                    counts.dismissed);
        }
    }
}
