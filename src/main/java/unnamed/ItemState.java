/*
 * Two item states: a shared empty singleton and a list of filter items.
 */
package unnamed;

import java.util.List;

public abstract class ItemState {

  public static final class EmptyState extends ItemState {

    /**
     * The single shared instance. EmptyState has no equals override, so comparisons rely on
     * identity with EMPTY.
     */
    public static final EmptyState EMPTY = new EmptyState();
  }

  public static final class ListState extends ItemState {
    public final List<FilterItem> items;

    public ListState(List<? extends FilterItem> items) {
      // The unchecked cast keeps the same list object, so later changes to that list show through.
      this.items = (List<FilterItem>) items;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ListState)) return false;
      ListState s = (ListState) o;
      // Equality uses Checks.areEqual on the lists, while hashCode needs items to be non-null.
      return Checks.areEqual(items, s.items);
    }

    @Override
    public final int hashCode() {
      return items.hashCode();
    }

    @Override
    public final String toString() {
      return "";
    }
  }
}
