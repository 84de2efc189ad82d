/*
 * Combines the browser, system-event, prompt, task-posting, autofill, VPN dialog, wallpaper,
 * confirmation, privacy promotion and config sheet callback interfaces into one type that declares
 * no members of its own.
 */
package unnamed;

import com.opera.android.defaultbrowser.PromptPresenter;
import com.opera.android.settings.PrivacySettingsPromotion;
import com.opera.android.vpn.VpnFailureDialogFactory;

public interface MainBrowserListener extends BrowserCallbacks, SystemEvents, PromptPresenter, TaskPoster, AutofillSaveProfileListener, VpnFailureDialogFactory, WallpaperOnboarding.DialogFactory, ConfirmationSheet.Listener, WallpaperSeasonPicker.Factory, PrivacySettingsPromotion.PromotionSheetLauncher, ConfigBundleSheet.Factory, BrowserListener {
}
