package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiDialogFragment;

/**
 * The night mode schedule picker of the night mode settings (ClickHandler kind 10): its arguments
 * are the checked option's index ("option": 0 no schedule, 1 custom, 2 sunset to sunrise) and the
 * schedule row's caption ("title"). Picking an option stores it as the night mode state
 * (setNightModeState, as the page theme mode picker does: no schedule keeps night mode on or off,
 * custom is 3 and sunset to sunrise 4, both on with their schedule) and closes the dialog.
 */
public final class NightModeOptionsDialog extends UiDialogFragment {

    @Override
    public Dialog createDialogView(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] options = {
                getString(R.string.settings_night_mode_schedule_off),
                getString(R.string.settings_night_mode_schedule_custom),
                getString(R.string.settings_night_mode_schedule_sunset_sunrise)
        };
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setSingleChoiceItems(options, args.getInt("option"), (dialog, which) -> {
                    SettingsManager settings = OperaApplication.fromContext(requireContext()).getSettingsManager();
                    settings.setNightModeState(which == 0 ? (com.opera.android.nightmode.NightMode.isEnabled() ? 1 : 2) : which + 2);
                    dismissByUser();
                })
                .create();
    }
}
