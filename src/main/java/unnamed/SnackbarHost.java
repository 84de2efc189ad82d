package unnamed;

/**
 * Where snackbars are placed. Its Kotlin companion object is looked up before the fullscreen
 * warning finds its container (FullscreenController); it carries no state.
 */
public final class SnackbarHost {
    public static final Companion Companion = new Companion();

    /** The companion object. */
    public static final class Companion {
        private Companion() {
        }
    }

    private SnackbarHost() {
    }
}
