/*
 * Serves a list of daily tracker statistics to ItemListView by count, item and id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatsListAdapter implements ItemListView.Adapter
{

    public final List items;

    public StatsListAdapter(ArrayList items)
    {
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final long getItemId(int index)
    {
        // The id is the entry's trackerCount, so entries with equal counts share an id; the entry
        // must be a StatsManager.TrackerDayStats or the cast throws.
        StatsManager.TrackerDayStats dayStats = (StatsManager.TrackerDayStats) items.get(index);
        return dayStats.trackerCount;
    }

    @Override
    public final StatsStorage.DayStats getItem(int index)
    {
        // The same entries must also be StatsStorage.DayStats for this cast to succeed.
        return (StatsStorage.DayStats) items.get(index);
    }
}
