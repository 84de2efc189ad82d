package unnamed;

/** Loads the ad items of an ads response; a loaded item leaves the list of those still pending. */
public final class AdItemLoader {
    /** Read to load this class before it is used (the callers' class-load read). */
    public static int $r8$clinit;
}
