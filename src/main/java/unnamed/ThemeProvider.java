package unnamed;

// The theme provider held by ServiceLocator.ThemeProviderHolder.
public final class ThemeProvider {

    /**
     * A value setter that can be cancelled: apply hands the value to its target unless cancel()
     * came first (DispatchCallback kind 1 applies an outcome's value or its fallback string).
     */
    public static class ThemeSetter<T> {
        public final com.opera.api.Callback<T> target;
        public boolean cancelled;

        public ThemeSetter(com.opera.api.Callback<T> target) {
            this.target = target;
        }

        public void cancel() {
            cancelled = true;
        }

        public void apply(T value) {
            if (!cancelled && target != null) {
                target.onResult(value);
            }
        }
    }

    /** No flags set (SwitchCallback4 kind 4 reads it as its starting flags). */
    public static final int NO_FLAGS = 0;
}
