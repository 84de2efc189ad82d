package unnamed;

/**
 * The live score feed's sync (SessionController, ItemStateController): its config is what the
 * item controller is built on and tells when it changed.
 */
public final class FeedSync {
    private FeedSync() {
    }

    /**
     * The feed sync's config: onChange is run when it changes (ItemStateController sets it); the
     * item controller's enabled flag switches it (ToggleListener).
     */
    public static class Config extends FeatureState.Toggleable {
        public Runnable onChange;

        @Override
        public void start() {
        }
    }
}
