package unnamed;

/** The owner of a by-key index of IndexedItems; RouteHandler's default apply maps a list of them by key (a later item wins). */
public final class ItemIndex {
}
