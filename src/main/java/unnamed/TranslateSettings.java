package unnamed;

/**
 * A translate setting row: the controller whose loader keeps the stored list, and the presenter
 * (the translate controller) whose offer state follows a change.
 */
public class TranslateSettings {
    public final Controller controller;
    public final TranslationNavigationObserver.TranslationHost presenter;

    public TranslateSettings(Controller controller, TranslationNavigationObserver.TranslationHost presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    /** Holds the loader of the stored list. */
    public static class Controller {
        public final AutofillLoader loader;

        public Controller(AutofillLoader loader) {
            this.loader = loader;
        }
    }
}
