/*
 * Holds the context, settings, VPN controller and dialog queue needed to warn about conflicting
 * settings, and defines the warning dialog itself. The dialog shows a title, a message followed by
 * details, and a do-not-show-again checkbox whose state mirrors the
 * show_conflicting_settings_warning preference. When the dialog finishes, it runs the supplied
 * callback.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;
import com.opera.android.vpn.VpnController;

public final class ConflictWarningHelper {
    public final Context context;
    public final SettingsManager settingsManager;
    public final VpnController vpnManager;
    public final DialogQueue dialogHost;

    public ConflictWarningHelper(Context context, SettingsManager settingsManager2, VpnController vpnManager2, DialogQueue dialogQueue) {
        this.context = context;
        this.settingsManager = settingsManager2;
        this.vpnManager = vpnManager2;
        this.dialogHost = dialogQueue;
    }

    public static final class ConflictWarningDialog extends DialogDefinition {
        public final SettingsManager settings;
        public final String title;
        public final String message;
        public final Runnable onDismiss;
        public final String details;

        public ConflictWarningDialog(String title, String message, String details, SettingsManager settingsManager, Runnable runnable) {
            super(true);
            this.title = title;
            this.message = message;
            this.details = details;
            this.settings = settingsManager;
            this.onDismiss = runnable;
        }

        @Override
        public final void onCreateDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
            androidx.appcompat.app.AlertDialog.Builder titledBuilder = builder.setTitle(this.title);
            // Message and details are joined with two newlines, so the details appear as a
            // separate paragraph below the message.
            titledBuilder.setMessage(this.message + "\n\n" + this.details);
            // The checkbox starts checked when the preference is false, that is when the warning
            // has already been turned off.
            titledBuilder.setView(DialogHelper.createCheckboxView(builder.getContext(), R.string.generic_do_not_show_again,
                    !this.settings.getBooleanPref("show_conflicting_settings_warning"), new DoNotShowAgainListener(this)));
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
            // Runs for every dismiss reason, so the callback fires whether the user pressed the
            // button or the dialog closed another way.
            this.onDismiss.run();
        }

        @Override
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.got_it_button);
        }
    }
}
