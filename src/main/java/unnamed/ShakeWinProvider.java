package unnamed;

/**
 * What the activity's shake-win entry point is attached from (UiRunnable kind 0): the lazy maker of
 * the ShakeWinEntrypointManager.
 */
public final class ShakeWinProvider {
    public final Lazy managerProvider;

    public ShakeWinProvider(Lazy managerProvider) {
        this.managerProvider = managerProvider;
    }
}
