package unnamed;

/** The basic logging attributes of the OSP logging report (the set its collector fills). */
public final class BasicLoggingAttributes {
    public static final BasicLoggingAttributes INSTANCE = new BasicLoggingAttributes();

    private BasicLoggingAttributes() {
    }
}
