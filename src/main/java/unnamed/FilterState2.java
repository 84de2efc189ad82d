/*
 * Models a filter state as one of two value variants: FilterOptions carries three scalar settings
 * plus an ItemState filter, and FilterList carries a list of FilterItem. Each variant compares
 * only with its own kind, so a FilterOptions never equals a FilterList. Each hashes the same
 * fields it compares. Both return an empty string from toString.
 */
package unnamed;

import java.util.List;

public abstract class FilterState2 {

    public static final class FilterOptions extends FilterState2 {
        public final int state;
        public final boolean mode;
        public final int status;
        public final ItemState filter;

        public FilterOptions(int state, boolean mode, int status, ItemState filter) {
            this.state = state;
            this.mode = mode;
            this.status = status;
            this.filter = filter;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterOptions)) {
                return false;
            }
            FilterOptions filterOptions = (FilterOptions) other;
            // Any one differing field makes the options unequal; the filter is compared last
            // through Checks.areEqual.
            if (this.state != filterOptions.state || this.mode != filterOptions.mode || this.status != filterOptions.status || !Checks.areEqual(this.filter, filterOptions.filter)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = Integer.hashCode(this.state);
            int i2 = this.mode ? 1 : 0;
            // The state hash is multiplied by 31, the mode bit (1 for true, 0 for false) added,
            // the sum multiplied by 31 again, and HashUtils.mix then folds in status.
            int i3 = HashUtils.mix(this.status, ((i * 31) + i2) * 31, 31);
            // filter.hashCode() is called directly, so hashCode needs a non-null filter.
            return this.filter.hashCode() + i3;
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class FilterList extends FilterState2 {
        public final List<FilterItem> items;

        public FilterList(List<? extends FilterItem> items) {
            // The unchecked cast only narrows the declared element type; the caller's list is
            // stored, not copied.
            this.items = (List<FilterItem>) items;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterList)) {
                return false;
            }
            // Equality rests on the whole list, element by element and in order.
            if (!Checks.areEqual(this.items, ((FilterList) other).items)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
