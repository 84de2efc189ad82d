package unnamed;

/** The usage attributes of the OSP logging report (the set its collector fills). */
public final class UsageAttributes {
    public static final UsageAttributes INSTANCE = new UsageAttributes();

    private UsageAttributes() {
    }
}
