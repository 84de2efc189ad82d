package unnamed;

/**
 * Has no members and cannot be instantiated from outside.
 */
public final class UtilityHolder {

    /** Hide default constructor. */
    private UtilityHolder() {
    }
}
