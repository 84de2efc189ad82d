/*
 * Settles the translate controller's pending translation work for one tab. It first marks the
 * setting key as detected, or null when useSettingKey is false. It then takes one of two paths:
 * running task 8 through runGuarded, or the normal path that may disable offers and then requests
 * translation. Both paths reset pendingCount to 0 and call runPending last.
 */
package unnamed;

import com.opera.android.browser.Tab;

public final class PostNavigationTask implements Runnable {
    public final TranslateController controller;
    public final boolean useSettingKey;
    public final SettingKey settingKey;
    public final Tab tab;

    public PostNavigationTask(TranslateController translationController, boolean useSettingKey, SettingKey settingKey, Tab tab) {
        this.controller = translationController;
        this.useSettingKey = useSettingKey;
        this.settingKey = settingKey;
        this.tab = tab;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TranslateController translationController = this.controller;
        translationController.getClass();
        SettingKey settingKey = this.useSettingKey ? this.settingKey : null;
        ContextTracker contextTracker = translationController.autoDetect;
        contextTracker.setDetected(settingKey, true);
        boolean restart = false;
        // The task-8 path is taken only with exactly one pending request, and then only if
        // translation is disabled, or if the detector state is 2 with a backup method and its
        // preference switched on. With pendingCount 2 the normal path always runs.
        if (translationController.pendingCount == 1) {
            LanguageRepository2 settings = translationController.settings;
            if (!settings.isTranslationEnabled() || (contextTracker.state == 2 && settings.hasBackupMethod()
                    && settings.translatePrefs.getBooleanPref("translate_web_pages_backup_translation_method_enabled"))) {
                restart = true;
            }
        }
        Tab tab = this.tab;
        if (restart) {
            translationController.runGuarded(new TaskRunner2(translationController, 8));
            // pendingCount is cleared before runPending is called.
            translationController.pendingCount = 0;
            translationController.runPending();
            return;
        }
        // Offers are hidden only if no translation is in progress and auto-translate is not allowed for
        // this count and tab.
        if (!translationController.stateManager.statusHolder.getValue().isInProgress() && !translationController.canAutoTranslate(translationController.pendingCount, tab)) {
            translationController.offers.setEnabled(false);
        }
        // Receives the count as it was before the reset below.
        translationController.onTranslationRequested(translationController.pendingCount, tab);
        translationController.pendingCount = 0;
        translationController.runPending();
    }
}
