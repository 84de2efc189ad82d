package unnamed;

/** A holder of a list section's items, as the section's views read them. */
public interface ItemHolderBase {
}
