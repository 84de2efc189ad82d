/*
 * Runs work for the translate controller. Kind 0 sets the language label from the selected
 * language and refreshes state. Any other kind cancels the state manager and requests translation
 * of the active tab with 1.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final TranslateController host;

    public SwitchRunnable(TranslateController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TranslateController host = this.host;
        switch (kind) {
            case 0:
                String label = host.getLanguageName(host.getSelectedLanguage());
                // A missing name shows as an empty string.
                host.languageLabel.setValue(label == null ? "" : label);
                host.refreshState();
                break;
            default:
                host.stateManager.cancel();
                host.onTranslationRequested(1, host.tabs.activeTab);
                break;
        }
    }
}
