package unnamed;

/** A change of a model item, as its listeners are told it; nothing of it is read. */
public final class ItemChange {
}
