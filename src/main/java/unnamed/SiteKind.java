package unnamed;

/** The kind of a suggested site in statistics, by its type number. */
public enum SiteKind {
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5,
    TYPE_9,
    TYPE_10
}
