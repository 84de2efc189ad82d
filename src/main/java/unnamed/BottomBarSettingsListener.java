package unnamed;

import com.opera.android.bar.BottomBarBase;

/**
 * The bottom bar's watch on the settings (BottomBarBase, for its lifetime): when the user turns
 * page translation on or off, the translation controller publishes its state again, so the
 * bar's translate offer follows the setting.
 */
public final class BottomBarSettingsListener implements SettingsListener {
    public final BottomBarBase bar;

    public BottomBarSettingsListener(BottomBarBase bar) {
        this.bar = bar;
    }

    @Override
    public void onSettingChanged(String key) {
        if ("translate_web_pages_enabled".equals(key)) {
            TranslationSettings translator = bar.translationController.translator;
            translator.autoTranslate = translator.repository.isEnabled();
            bar.translationController.refreshState();
        }
    }
}
