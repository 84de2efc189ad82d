package unnamed;

/**
 * The binder argument helpers of ParcelHelper, under the name the cast and sign-in binders use.
 */
public final class ParcelUtil extends ParcelHelper {
    /** The flag that leads a present Parcelable. */
    public static final int version = MARKER;
    public static final int VERSION = MARKER;
    public static final int flag = MARKER;
    public static final int flags = MARKER;

    private ParcelUtil() {
    }
}
