package unnamed;

import J.N;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.utilities.DialogActionRunnable;
import com.opera.android.utilities.DialogHelper;
import com.opera.android.webapps.AddToHomescreenDialog;

import java.util.Arrays;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * Serves as the click listener for nine unrelated buttons, one per type value. first and second
 * hold the two objects that branch needs, and each branch casts them on every click, so a
 * mismatched pair surfaces only as a ClassCastException at click time. Most branches either open a
 * screen (settings, wallet link, dialer) or act on a sheet, popup or dialog and then dismiss it.
 * The tracker-blocking branch reads the switch's state and either saves a setting or shows an
 * error dialog. The default branch locks its add-to-homescreen dialog and starts a data fetch
 * whose callback works on that dialog.
 */
public final class ClickHandler6 implements View.OnClickListener {
    /**
     * Values 0 to 7 pick a case; any other value, negative or large, runs the add-to-homescreen
     * branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ClickHandler6(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = type;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                ExitBrowserDialog dialog = (ExitBrowserDialog) first;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) second;
                // The flag is set on the exit dialog before the alert is dismissed and the
                // settings fragment is opened on the alert's context with id 4099.
                dialog.clearDataOnExit = true;
                alertDialog.dismiss();
                FragmentRequest.forFragmentWithId(new ClearDataOnExitSettingsFragment(), 4099).showOn(alertDialog.getContext());
                return;
            }
            case 1: {
                SheetPresenter ui = (ContextMenuSheet) first;
                String number = (String) second;
                // Example: a number "555 123" becomes the URI "tel:555 123". ACTION_DIAL opens the
                // dialer with the number filled in, without placing the call.
                String telUri = "tel:" + number;
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(telUri));
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an
                // activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no installed app handles the dial intent, the exception is swallowed and
                // the click has no effect.
                try {
                    Object itrContext = ui.getContext2();
                    Context mContext = ((Context) itrContext);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return;
            }
            case 2: {
                ContextMenuSheet menu = (ContextMenuSheet) first;
                MyFlowSender bf = (MyFlowSender) second;
                SheetParams params = menu.params;
                String srcUrl = params.srcUrl;
                // The title is produced by a native call on the image URL and is sent with the URL
                // or with the retrieved image.
                String title = N.M5ndpsxn(srcUrl);
                // blob: URLs are not sent as text. Instead, the image is retrieved through the
                // menu's helper with arguments 0, 2048 and 1, and the BlobSaveTask receives it
                // together with the title.
                if (srcUrl.startsWith("blob:")) {
                    BlobSaveTask task = new BlobSaveTask(bf, title);
                    com.opera.android.browser.chromium.contextmenu.ContextMenuHelper helper = menu.helper;
                    helper.retrieveImage(0, 2048, 1, task);
                } else {
                    bf.send(srcUrl, title);
                }
                return;
            }
            case 3: {
                ContextMenuSheet.OptionAdder adder = (ContextMenuSheet.OptionAdder) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                ContextMenuSheet menu2 = adder.menu;
                // The option's own listener runs first, with the clicked view, and the menu is
                // dismissed only after it returns.
                listener.onClick(view);
                menu2.dismiss(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            case 4: {
                PopupPresenter presenter = (PopupPresenter) first;
                PopupFactory.Handle handle = (PopupFactory.Handle) second;
                Runnable clickAction = presenter.clickAction;
                // clickAction may be null; the popup is then only closed, or left open.
                if (clickAction != null) {
                    clickAction.run();
                }
                if (presenter.dismissOnClick) {
                    handle.close();
                    return;
                }
                return;
            }
            case 5: {
                TrackerBlockingFragment fragment = (TrackerBlockingFragment) first;
                BigSwitchButton switchButton = (BigSwitchButton) second;
                String paramString = "tracker_blocker";
                // settingValue becomes 1 for any switch state other than 3, and that value is what gets
                // written to the tracker_blocker setting.
                int settingValue = 0;
                // Example: state 3 gives settingValue 0, while any other state, such as 1, gives
                // 1.
                int currentState = switchButton.state;
                int enabledState = 3;
                if (currentState != enabledState) {
                    settingValue = 1;
                }
                // When fragment.trackerBlockingEnabled is true, any value is stored. Otherwise, a
                // value of 1 is not stored and an error dialog is shown instead, and a value of 0
                // does nothing.
                if (fragment.trackerBlockingEnabled) {
                    fragment.settingsManager.setIntSetting(settingValue, paramString);
                    return;
                } else if (settingValue != 0) {
                    Context context = fragment.binding.root.getContext();
                    TypedCallbacks callbacks = new TypedCallbacks(13);
                    int titleId = R.string.tracker_blocker_activation_failed_dialog_title;
                    int messageId = R.string.tracker_blocker_activation_failed_dialog_message;
                    InfoDialogs.show(context, callbacks, titleId, messageId);
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                TranslateSettings settings = (TranslateSettings) first;
                String str = (String) second;
                // The chosen string is applied to the enum preference through a DispatchCallback
                // with code 9.
                AutofillLoader loader2 = settings.controller.loader;
                DispatchCallback callback = new DispatchCallback(loader2, 9, str);
                Preferences.EnumPrefItem enumPrefItem = loader2.prefItem;
                enumPrefItem.update(callback);
                TranslateController translationPresenter = (TranslateController) settings.presenter;
                com.opera.android.browser.TabManager tabManager2 = translationPresenter.tabs;
                // After the preference update is queued, the translate offer state is set to 1 for
                // the tab that is active at this moment.
                translationPresenter.updateOfferState(1, tabManager2.activeTab);
                return;
            }
            case 7: {
                com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet sheet = (com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet) first;
                Context context = (Context) second;
                WalletLinkFragment walletLinkFragment = new WalletLinkFragment();
                FragmentRequest.Option[] optionArr = new FragmentRequest.Option[0];
                FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(walletLinkFragment, walletLinkFragment.getClass());
                // Same container id 4099 as in case 0, with no options; the sheet is dismissed
                // only after the request has been shown.
                FragmentRequest fragmentRequest = new FragmentRequest(fragmentTarget, null, 1, 4099, null, false, Arrays.asList(optionArr), false);
                fragmentRequest.showOn(context);
                sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default: {
                AddToHomescreenDialog addToHomescreenDialog = (AddToHomescreenDialog) first;
                androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog) second;
                EditText et = (EditText) alertDialog2.findViewById(R.id.edit_text);
                // Without the edit text there is no title to read, so the dialog is simply
                // dismissed and nothing is fetched.
                if (et == null) {
                    alertDialog2.dismiss();
                } else {
                    AppServices.getNotifications().reset();
                    // The field is disabled, a spinner is shown and cancelling is blocked so the
                    // dialog stays fixed while the fetch runs.
                    et.setEnabled(false);
                    DialogHelper.showProgressSpinner(alertDialog2, true);
                    alertDialog2.setCancelable(false);
                    String title = et.getText().toString();
                    // The fetcher receives this runnable, bound to the same dialog, together with
                    // the title read from the field just before.
                    DialogActionRunnable dialogActionRunnable = new DialogActionRunnable(alertDialog2, 1);
                    com.opera.android.webapps.AddToHomescreenDataFetcher dataFetcher = addToHomescreenDialog.dataFetcher;
                    dataFetcher.fetch(dialogActionRunnable, title);
                }
                return;
            }
        }
    }
}
