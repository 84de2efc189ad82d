package unnamed;

/** How a notification item is laid out: the default layout, a fixed status row, a news article or a big picture. */
public enum ItemKind {
    DEFAULT,
    FIXED,
    NEWS,
    BIG_PICTURE
}
