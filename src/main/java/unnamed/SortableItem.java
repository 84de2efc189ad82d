package unnamed;

/**
 * An entry ordered by ItemComparator2: first by priority (lower first), then by position, whose
 * order the comparator reverses when asked (right-to-left layouts). The sidebar's focus entries
 * (FocusEntry) are ordered this way when moving focus between panels.
 */
public class SortableItem {
    public int priority;
    public int position;
}
