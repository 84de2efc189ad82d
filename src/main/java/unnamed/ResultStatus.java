package unnamed;

/**
 * Where a notification came from: the push origins 1, 3 and 4 or another one, and for the
 * browser's own items the default, standard or special profile.
 */
public enum ResultStatus {
    ORIGIN_ONE,
    ORIGIN_THREE,
    ORIGIN_FOUR,
    ORIGIN_OTHER,
    DEFAULT,
    STANDARD,
    SPECIAL
}
