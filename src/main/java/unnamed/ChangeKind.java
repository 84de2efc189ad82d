package unnamed;

/** Why a list position's visibility is reported: nothing changed, its item was updated, or the user acted. */
public enum ChangeKind {
    NONE,
    UPDATED,
    MANUAL
}
