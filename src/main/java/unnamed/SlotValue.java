package unnamed;

/** A value that stands in one slot of a {@link SlotList}. */
public interface SlotValue {
}
