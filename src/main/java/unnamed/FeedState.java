package unnamed;

/**
 * The news feed's state as the settings give it: enabled (with the feed setting's flag) or
 * disabled. Equal states are equal, so a listener refreshes only when the state changes.
 */
public abstract class FeedState {

    public static final class Enabled extends FeedState {
        public final boolean flag;

        public Enabled(boolean flag) {
            this.flag = flag;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Enabled && ((Enabled) obj).flag == flag;
        }

        @Override
        public int hashCode() {
            return flag ? 1 : 0;
        }
    }

    public static final class Disabled extends FeedState {
        public static final Disabled INSTANCE = new Disabled();
    }
}
