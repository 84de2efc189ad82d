package unnamed;

/** Shows prompts one at a time; each shown prompt is an Entry. */
public final class PromptManager {
    private PromptManager() {
    }

    /** Hears that a prompt was cancelled (dismissed before it was handled). */
    public interface Listener {
        void onCancel();
    }

    /** One prompt: handled once its answer was taken; its listener hears a cancel otherwise. */
    public static final class Entry {
        public final Listener listener;
        public boolean handled;

        public Entry(Listener listener) {
            this.listener = listener;
        }
    }
}
