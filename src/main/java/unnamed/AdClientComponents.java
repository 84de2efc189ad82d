package unnamed;

/** The ads client's shared helpers, made once. */
public final class AdClientComponents {
    public static final AdClientComponents INSTANCE = new AdClientComponents();

    public final AdClientUtil clientUtil = new AdClientUtil();
}
