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
 * One listener for several screens. type picks the branch and fixes the runtime classes of first
 * and second, and a mismatched pair throws ClassCastException.
 */
public final class ClickHandler6 implements View.OnClickListener {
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
        int i = type;
        Object swf = first;
        Object dd = second;
        switch (i) {
            case 0: {
                ExitBrowserDialog dialog = (ExitBrowserDialog) swf;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dd;
                dialog.clearDataOnExit = true;
                alertDialog.dismiss();
                FragmentRequest.forFragmentWithId(new ClearDataOnExitSettingsFragment(), 4099).showOn(alertDialog.getContext());
                return;
            }
            case 1: {
                SheetPresenter ui = (ContextMenuSheet) swf;
                String str = (String) dd;
                // The number is appended after "tel:" without encoding.
                String format = "tel:" + str;
                Intent flags = new Intent("android.intent.action.DIAL", Uri.parse(format));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
                // activity from a non-Activity context.
                flags.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    Object itrContext = ui.getContext2();
                    Context mContext = ((Context) itrContext);
                    mContext.startActivity(flags);
                } catch (ActivityNotFoundException e) {
                }
                return;
            }
            case 2: {
                ContextMenuSheet menu = (ContextMenuSheet) swf;
                MyFlowSender bf = (MyFlowSender) dd;
                SheetParams params = menu.params;
                String str = params.srcUrl;
                String str2 = N.M5ndpsxn(str);
                // blob: URLs go through a task scheduled on the menu's helper, and other URLs are
                // saved directly.
                if (str.startsWith("blob:")) {
                    BlobSaveTask task = new BlobSaveTask(bf, str2);
                    com.opera.android.browser.chromium.contextmenu.ContextMenuHelper helper = menu.helper;
                    helper.retrieveImage(0, 2048, 1, task);
                } else {
                    bf.send(str, str2);
                }
                return;
            }
            case 3: {
                ContextMenuSheet.OptionAdder hz = (ContextMenuSheet.OptionAdder) swf;
                View.OnClickListener eh = (View.OnClickListener) dd;
                ContextMenuSheet menu2 = hz.menu;
                // The wrapped listener runs before the menu is dismissed.
                eh.onClick(view);
                menu2.dismiss(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            case 4: {
                PopupPresenter mqu = (PopupPresenter) swf;
                PopupFactory.Handle handle = (PopupFactory.Handle) dd;
                Runnable obj = mqu.clickAction;
                // clickAction is optional. The popup closes only when dismissOnClick is set.
                if (obj != null) {
                    obj.run();
                }
                if (mqu.dismissOnClick) {
                    handle.close();
                    return;
                }
                return;
            }
            case 5: {
                TrackerBlockingFragment fragment = (TrackerBlockingFragment) swf;
                BigSwitchButton sf3 = (BigSwitchButton) dd;
                String paramString = "tracker_blocker";
                // z becomes 1 for any switch state other than 3, and that value is what gets
                // written to the tracker_blocker setting.
                int z = 0;
                int currentState = sf3.state;
                int enabledState = 3;
                if (currentState != enabledState) {
                    z = 1;
                }
                // If trackerBlockingEnabled is false, a value of 1 shows the activation-failed
                // dialog instead of writing, and a value of 0 does nothing.
                if (fragment.trackerBlockingEnabled) {
                    fragment.settingsManager.setIntSetting(z, paramString);
                    return;
                } else if (z != 0) {
                    Context getContext = fragment.binding.root.getContext();
                    TypedCallbacks hr5 = new TypedCallbacks(13);
                    int i21 = R.string.tracker_blocker_activation_failed_dialog_title;
                    int i22 = R.string.tracker_blocker_activation_failed_dialog_message;
                    InfoDialogs.show(getContext, hr5, i21, i22);
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                TranslateSettings srs = (TranslateSettings) swf;
                String str = (String) dd;
                AutofillLoader loader2 = srs.controller.loader;
                DispatchCallback callback = new DispatchCallback(loader2, 9, str);
                Preferences.EnumPrefItem enumPrefItem = loader2.prefItem;
                // The preference update is requested first, then the offer state is updated for
                // the current tab.
                enumPrefItem.update(callback);
                TranslateController translationPresenter = (TranslateController) srs.presenter;
                com.opera.android.browser.TabManager tabManager2 = translationPresenter.tabs;
                translationPresenter.updateOfferState(1, tabManager2.activeTab);
                return;
            }
            case 7: {
                com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet sheet = (com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet) swf;
                Context context2 = (Context) dd;
                WalletLinkFragment walletLinkFragment = new WalletLinkFragment();
                FragmentRequest.Option[] optionArr = new FragmentRequest.Option[0];
                FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(walletLinkFragment, walletLinkFragment.getClass());
                // Opened with no options, and the link sheet is then dismissed as a user action.
                FragmentRequest fragmentRequest = new FragmentRequest(fragmentTarget, null, 1, 4099, null, false, Arrays.asList(optionArr), false);
                fragmentRequest.showOn(context2);
                sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default: {
                AddToHomescreenDialog addToHomescreenDialog = (AddToHomescreenDialog) swf;
                androidx.appcompat.app.AlertDialog alertDialog2 = (androidx.appcompat.app.AlertDialog) dd;
                int i6 = R.id.edit_text;
                View findViewById = alertDialog2.findViewById(i6);
                EditText et = (EditText) findViewById;
                // Without the edit text the dialog just closes.
                if (et == null) {
                    alertDialog2.dismiss();
                } else {
                    AppServices.getNotifications().reset();
                    // Input is disabled, a spinner is shown and back/outside dismissal is blocked
                    // before the fetch starts.
                    et.setEnabled(false);
                    DialogHelper.showProgressSpinner(alertDialog2, true);
                    alertDialog2.setCancelable(false);
                    String obj = et.getText().toString();
                    DialogActionRunnable dialogActionRunnable = new DialogActionRunnable(alertDialog2, 1);
                    com.opera.android.webapps.AddToHomescreenDataFetcher dataFetcher = addToHomescreenDialog.dataFetcher;
                    dataFetcher.fetch(dialogActionRunnable, obj);
                }
                return;
            }
        }
    }
}
