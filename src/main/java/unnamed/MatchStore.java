package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The live score matches a feed module shows: refresh brings them up to date, getMatches lists
 * them in display order.
 */
public interface MatchStore {
    void refresh();

    ImmutableList<ItemModel> getMatches();
}
