/*
 * Pairs an included set of integers with a derived effective set, which holds the members of a
 * full set that are not included. Builder starts with every id included, removes ids at offset
 * plus index, and then compiles the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class FilteredIntSet {
    public final Set<Integer> included, effective;

    public FilteredIntSet() {
        throw null;
    }

    public FilteredIntSet(Set all, Set included) {
        this.included = included;
        // An empty all gives an empty effective set, and an empty included gives all itself;
        // otherwise effective holds the elements of all that are missing from included.
        this.effective = all.isEmpty() ? EmptySets.INSTANCE : (included.isEmpty() ? all : this.getFiltered(included, all));
    }

    private Set getFiltered(Set included, Set all) {
        ArrayList arrayList = new ArrayList();
        for (Object element : all) {
            if (!included.contains(((Number) element).intValue())) {
                arrayList.add(element);
            }
        }
        return CollectionUtils.toSet(arrayList);
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to an object of exactly this class with equal included and effective sets.
        return ObjectUtils.areEqual(FilteredIntSet.class, obj != null ? obj.getClass() : null) && ObjectUtils.areEqual(this.included, ((FilteredIntSet) obj).included) && ObjectUtils.areEqual(this.effective, ((FilteredIntSet) obj).effective);
    }

    @Override public final int hashCode() {
        return (this.included.hashCode() * 31) + this.effective.hashCode();
    }

    public static final class Builder {
        public final int offset;
        public final Set<Integer> all, filtered;
        /** The same set as filtered, under the names the settings items read it by. */
        public final Set<Integer> remaining, ids;

        public Builder(int offset, Set<Integer> all) {
            this.offset = offset;
            this.all = all;
            this.filtered = CollectionUtils.toMutableSet(all);
            this.remaining = this.filtered;
            this.ids = this.filtered;
        }

        /** removeIndex under the settings items' name. */
        public final void removeOffset(int index) {
            removeIndex(index);
        }

        /** compile under the settings items' name. */
        public final FilteredIntSet build() {
            return compile();
        }

        /**
         * Example: with offset 10 and all {10, 11, 12}, removeIndex(1) drops 11, so compile gives
         * included {10, 12} and effective {11}; removing all three leaves included empty, which
         * makes effective the whole of all.
         */
        public final void removeIndex(int index) {
            int integer = this.offset + index;
            this.filtered.remove(integer);
        }

        public final FilteredIntSet compile() {
            return new FilteredIntSet(this.all, this.filtered);
        }
    }
}
