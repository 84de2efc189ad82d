/*
 * An immutable value holding the selected category keys and four boolean content filters, with
 * value-based equality and hashing.
 */
package unnamed;

import java.util.List;

public final class FilterState {

    public final List<ConfigKey> categories;
    public final boolean latestNewsFilter;
    public final boolean newsFilter;
    public final boolean videoFilter;
    public final boolean lifestyleFilter;

    public FilterState(List<ConfigKey> categories, boolean latestNewsFilter,
                boolean newsFilter, boolean videoFilter,
                boolean lifestyleFilter) {
        this.categories = categories;
        this.latestNewsFilter = latestNewsFilter;
        this.newsFilter = newsFilter;
        this.videoFilter = videoFilter;
        this.lifestyleFilter = lifestyleFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterState)) {
            return false;
        }
        FilterState state = (FilterState) obj;
        // Categories are compared by value through the helper, and the flags are checked one by
        // one afterwards, so the first mismatch decides the result.
        if (!ObjectUtils.areEqual(this.categories, state.categories)) {
            return false;
        }
        if (latestNewsFilter != state.latestNewsFilter) {
            return false;
        }
        if (newsFilter != state.newsFilter) {
            return false;
        }
        if (videoFilter != state.videoFilter) {
            return false;
        }
        return lifestyleFilter == state.lifestyleFilter;
    }

    @Override
    public final int hashCode() {
        // Folds the list hash and the four flags, each counted as 1 or 0, with multiplier 31. For
        // an empty list (hash 1) with only latestNewsFilter set: 1*31+1=32, 32*31=992,
        // 992*31=30752, 30752*31=953312, plus 0 gives 953312.
        return ((((this.categories.hashCode() * 31 +
                (this.latestNewsFilter ? 1 : 0)) * 31 +
                (this.newsFilter ? 1 : 0)) * 31 +
                (this.videoFilter ? 1 : 0)) * 31) +
                (this.lifestyleFilter ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "";
    }
}
