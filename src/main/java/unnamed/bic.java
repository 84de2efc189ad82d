package unnamed;

/** The measurement core as the app's event listener (ConfigHolder3) sees it: its app id and log. */
public final class bic {
    /** The app id. */
    public String c;
    /** The log. */
    public Logger2 j;

    /** A component must have been created before it is used. */
    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
