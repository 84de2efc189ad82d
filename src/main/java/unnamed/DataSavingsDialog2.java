/*
 * Dialog model that offers to turn on data savings and reports the user's answer. getMessage adds
 * a note that data savings disables the VPN, but only while the VPN controller reports it is
 * enabled. The two button handlers only record a Level4 choice, and the positive one also writes
 * the compression setting. The recorded choice reaches the presenter only when the dialog is
 * dismissed, so a dismissal without a button press reports the HIGH default.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnController;

public final class DataSavingsDialog2 extends AlertIconModel {
    public final SettingsManager settingsManager;
    public final BrowserEventSink presenter;
    public final VpnController vpnSettings;
    /**
     * Starts as HIGH and is read by onDismissDialog, so HIGH is what gets reported if neither
     * button handler has run before the dismissal.
     */
    public Level4 dataSavingsChoice = Level4.HIGH;

    public DataSavingsDialog2(BrowserEventSink presenter, SettingsManager settingsManager, VpnController vpnSettings) {
        super(1);
        this.presenter = presenter;
        this.settingsManager = settingsManager;
        this.vpnSettings = vpnSettings;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.not_now_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.activate_button);
    }

    @Override
    public final CharSequence getMessage(Context context) {
        // The VPN note is appended after a blank line, and the whole text is then passed through
        // TextLinkUtils.boldify as one string.
        StringBuilder stringBuilder = new StringBuilder(context.getString(R.string.free_data_prompt_dialog_message));
        if (vpnSettings.state.enabled) {
            stringBuilder.append("\n\n");
            stringBuilder.append(context.getString(R.string.data_savings_disables_vpn));
        }
        return TextLinkUtils.boldify(stringBuilder.toString());
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.free_data_prompt_dialog_title);
    }

    @Override
    public final Integer getPriority() {
        // A fixed priority that the dialog always returns, whatever the settings or VPN state.
        return Integer.valueOf(4);
    }

    @Override
    public final void onDismissDialog(androidx.appcompat.app.AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Passes whichever choice the button handlers last stored, so the order matters: a button
        // handler must run before the dismissal for its choice to be reported.
        presenter.onPageLoad(this.dataSavingsChoice);
    }

    @Override
    public final void onNegativeButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        // Declining changes no setting; it only records MEDIUM for the report sent on dismissal.
        this.dataSavingsChoice = Level4.MEDIUM;
    }

    @Override
    public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        // Writes the value 1 under the "compression" key before LOW is recorded; this is the only
        // place in the dialog that changes a setting.
        this.settingsManager.setIntSetting(1, "compression");
        this.dataSavingsChoice = Level4.LOW;
    }

    @Override
    public final Integer getIcon() {
        return Integer.valueOf(R.drawable.ic_material_data_savings_on);
    }

    @Override
    public final ColorStateList getIconTint(Context context) {
        return ThemeAttributes2.resolveColorStateList(context, R.attr.dataSavingsIconBackground, R.color.missing_attribute);
    }
}
