package unnamed;

/** The application-level attributes of the OSP logging report (the set its collector fills). */
public final class ApplicationLoggingAttributes {
    public static final ApplicationLoggingAttributes INSTANCE = new ApplicationLoggingAttributes();

    private ApplicationLoggingAttributes() {
    }
}
