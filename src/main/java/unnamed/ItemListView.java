package unnamed;

/**
 * A list of items shown from an adapter (StatsListAdapter feeds one the day stats).
 */
public final class ItemListView {
    private ItemListView() {
    }

    /** What the list shows: how many items, each item and its stable id. */
    public interface Adapter {
        int getCount();

        long getItemId(int index);

        Object getItem(int index);
    }
}
