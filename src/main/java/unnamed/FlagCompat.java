package unnamed;

/**
 * The measurement flag set's compatibility switch, touched before flag-dependent filtering
 * (EventFilterState) so the set is loaded; no flag set is served here, so there is nothing to load.
 */
public final class FlagCompat {
    private FlagCompat() {
    }

    public static void check() {
    }
}
