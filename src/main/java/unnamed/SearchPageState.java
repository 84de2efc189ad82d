package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * What the settings search page shows: the query, and the default items while it is empty or the
 * results for it otherwise. Equal when every part is equal.
 */
public final class SearchPageState {
    public final String query;
    public final List<RequestKey> items;
    public final boolean queryEmpty;

    public SearchPageState(String query, List<RequestKey> items, boolean queryEmpty) {
        this.query = query;
        this.items = items;
        this.queryEmpty = queryEmpty;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchPageState)) {
            return false;
        }
        SearchPageState other = (SearchPageState) o;
        return Objects.equals(query, other.query) && Objects.equals(items, other.items)
                && queryEmpty == other.queryEmpty;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(query, items, queryEmpty);
    }
}
