package unnamed;

/** What the browser settings know of the default browser: here, that none is set. */
public abstract class DefaultBrowserState {

    /** No app is the default browser. */
    public static final class NoDefault extends DefaultBrowserState {
        public static final NoDefault INSTANCE = new NoDefault();

        private NoDefault() {
        }
    }
}
