package unnamed;

/**
 * The insets an insets listener receives and hands on.
 */
public final class WindowInsetsWrapper {
    public final androidx.core.view.WindowInsetsCompat insets;
    public final Impl impl;

    public WindowInsetsWrapper(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final androidx.core.view.WindowInsetsCompat insets;

        Impl(androidx.core.view.WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The same insets with the system window insets used up. */
        public final WindowInsetsWrapper consumeSystemWindowInsets() {
            return new WindowInsetsWrapper(insets.consumeSystemWindowInsets());
        }
    }
}
