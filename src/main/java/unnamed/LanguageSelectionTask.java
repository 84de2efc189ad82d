package unnamed;

/**
 * A pick on the translation sheet's language buttons (TranslationSheetView.onLanguageSelected),
 * run through TranslateController.runGuarded. Button 0 (the source language) shows the page as it
 * came: a running translation is cancelled, a finished one goes back to idle. Button 1 (the target
 * language) translates the page from the selected language. kind 1 is the only kind made.
 */
public final class LanguageSelectionTask implements Runnable {
    public final int button;
    public final int kind;
    public final TranslateController controller;
    public final SettingKey language;

    public LanguageSelectionTask(int button, int kind, TranslateController controller, SettingKey language) {
        this.button = button;
        this.kind = kind;
        this.controller = controller;
        this.language = language;
    }

    @Override
    public final void run() {
        TranslationController stateManager = this.controller.stateManager;
        if (this.button == 0) {
            if (stateManager.statusHolder.getValue().isInProgress()) {
                stateManager.cancel();
            } else {
                stateManager.finish();
            }
        } else if (this.button == 1) {
            this.controller.translateFrom(this.language);
        }
    }
}
