package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The cards settings page's switch listener. Kind 0: the "save and fill cards" switch stores its
 * state in the "automatic_card_save_ask" setting (the one CreditCardSettingsViewModel.refresh and
 * SaveCardDialogRequest read) and refreshes the page's state.
 */
public final class SaveSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final CardsSettingsFragment fragment;
    public final int kind;

    public SaveSwitchListener(CardsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(OperaSwitch operaSwitch) {
        if (kind == 0) {
            CreditCardSettingsViewModel viewModel = fragment.getViewModel();
            viewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "automatic_card_save_ask");
            viewModel.refresh();
        }
    }
}
