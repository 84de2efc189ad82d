package unnamed;

/** The measurement core as the app's event listener (ConfigHolder3) sees it: its app id and log. */
public final class MeasurementAppCore {
    /** The app id. */
    public String appId;
    /** The log. */
    public Logger2 logger;

    /** A component must have been created before it is used. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
