/*
 * Click handler for a language rule item. When flag is true it stores a rule for item at position
 * through the settings' repository. Otherwise it removes the item's rule. When mode is 1 it then
 * asks the host to refresh the translate offer for the currently active tab.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final TranslationSettings owner;
    public final boolean flag;
    public final SettingKey item;
    public final int position;
    public final int mode;

    public ButtonClickListener(TranslationSettings settings, boolean flag, SettingKey item, int position, int mode) {
        this.owner = settings;
        this.flag = flag;
        this.item = item;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        TranslationSettings settings = this.owner;
        boolean flag = this.flag;
        SettingKey adapter = this.item;
        if (flag) {
            settings.repository.setLanguageRule(adapter, position);
        } else {
            settings.repository.removeLanguageRule(adapter);
        }
        int state = this.mode;
        if (state == 1) {
            // The cast needs host to be a TranslateController whenever mode is 1; any other host
            // throws ClassCastException here.
            TranslateController controller = (TranslateController) settings.host;
            controller.updateOfferState(1, controller.tabs.activeTab);
        }
    }
}
