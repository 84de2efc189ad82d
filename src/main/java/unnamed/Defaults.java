package unnamed;

public final class Defaults {
    /**
     * This is assigned before the static block runs, because static initializers run in the order
     * they are written.
     */
    public static final kotlinx.coroutines.CoroutineDispatcher DEFAULT_CAP = kotlinx.coroutines.Dispatchers.getDefault();
    public static final JoinStrategy DEFAULT_JOIN;
    /** A marker value whose reading only makes sure this class is initialized (AdFeedViewHolder). */
    public static final Object PLACEHOLDER = new Object();

    static {
        // Read only so that the constant's class is initialized first.
        int ignored = IntConstants.DEFAULT_VALUE;
        DEFAULT_JOIN = JoinStrategy.DEFAULT;
    }

    /** How parts are joined; only the default is used. */
    public enum JoinStrategy {
        DEFAULT
    }

    /** Constants read only to have their class initialized. */
    public static final class IntConstants {
        public static final int DEFAULT_VALUE = 0;

        private IntConstants() {
        }
    }
}
