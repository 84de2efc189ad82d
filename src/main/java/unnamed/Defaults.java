package unnamed;

public final class Defaults {
    /**
     * This is assigned before the static block runs, because static initializers run in the order
     * they are written.
     */
    public static final CoroutineDispatcher DEFAULT_CAP = CoroutineDispatcher.DEFAULT;
    public static final JoinStrategy DEFAULT_JOIN;
    /** A marker value whose reading only makes sure this class is initialized (AdFeedViewHolder). */
    public static final Object PLACEHOLDER = new Object();

    static {
        // Read only so that the constant's class is initialized first.
        int ignored = IntConstants.DEFAULT_VALUE;
        DEFAULT_JOIN = JoinStrategy.DEFAULT;
    }
}
