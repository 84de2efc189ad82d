/*
 * Turns browser requests for prompts, sheets, dialogs and infobars into queued UI requests. Most
 * methods build one sheet or factory object and enqueue it on the toast queue. The two VPN failure
 * methods use the tab dialog queue instead, tied to the given tab, and the partner infobar goes to
 * the infobar manager's own queue. Methods that return a UiRequest or FailureDialogOwner return
 * the same object they queued, so the caller holds the exact pending request.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.browser.operb.R;
import com.opera.android.autofill.Address;
import com.opera.android.browser.Tab;
import com.opera.android.browser.autofill.SaveProfileDialog;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;
import com.opera.android.infobar.Infobar;
import com.opera.android.nightmode.NightModeOnboarding;
import com.opera.android.search.YandexPromotionTabHelper;
import com.opera.android.settings.PrivacySettingsPromotion;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.ToastQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnFailureDialogs;
import com.opera.android.vpn.VpnLoadingFailureNotifier;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.LinkedHashSet;

public final class PromptFactory implements MainBrowserListener
{
    /**
     * Receives every request in this class except the two VPN failure requests and the partner
     * infobar.
     */
    public final ToastQueue toastQueue;
    /**
     * Receives only the two VPN failure requests, each tied to a tab.
     */
    public final TabDialogQueue dialogHost;

    public PromptFactory(ToastQueue toastQueue, TabDialogQueue dialogHost)
    {
        this.toastQueue = toastQueue;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void show(DefaultBrowserResultListener listener, int triggerCount, SharedPreferences prefs)
    {
        // The listener, trigger count and preferences are passed unchanged to the sheet factory.
        DefaultBrowserPrompt.PromptSheetFactory factory = new DefaultBrowserPrompt.PromptSheetFactory(listener, triggerCount, prefs);
        toastQueue.enqueue(factory);
    }

    @Override
    public final UiRequestCoordinator.UiRequest create(WallpaperManager manager, ConfigBundleSheet.Content states, final ConfigBundleSheet.FinishListener listener)
    {
        ConfigBundleSheet sheet = new ConfigBundleSheet(manager, states);
        // SheetCallbacks is an inner class, so it is built from the sheet instance. The same
        // object is queued and returned, so the caller holds the very request that is queued. The
        // other wallpaper methods follow the same pattern. The finish listener hears how the sheet
        // was closed.
        WallpaperPicker.SheetCallbacks callbacks = sheet.new SheetCallbacks(new WallpaperPicker.PopupHost() {
            @Override
            public void onPrepare(android.content.Context context) {
            }

            @Override
            public void onFinished3(UiRequestCoordinator.UiRequest request, UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
                listener.onFinished(dismissReason);
            }
        });
        // The request is queued before it is returned, so it is already pending when the caller
        // gets it.
        toastQueue.enqueue(callbacks);
        return callbacks;
    }

    @Override
    public final void showPrompt(BrowserController listener)
    {
        SheetContentFactory sheet = new SheetContentFactory(listener);
        toastQueue.enqueue(sheet);
    }

    @Override
    public final VpnFailureDialogs.FailureDialogOwner createFailureDialog(VpnLoadingFailureNotifier.FailureType failure, Tab tab, VpnLoadingFailureNotifier.FailureUiCallback owner)
    {
        // The snackbar session goes through enqueueView, while createFailureSheet builds a
        // TabDialogEntry itself; both pass false as the last flag.
        VpnFailureDialogs.FailureSnackbarSession snackbarSession = new VpnFailureDialogs.FailureSnackbarSession(failure, owner);
        dialogHost.enqueueView(tab, snackbarSession, false);
        return snackbarSession;
    }

    @Override
    public final void showAdBlockPromo()
    {
        AdBlockPromo.AdBlockPromoSheetProvider provider = new AdBlockPromo.AdBlockPromoSheetProvider(0);
        toastQueue.enqueue(provider);
    }

    @Override
    public final void onSaveProfile(Address address, SaveProfileDialog.DismissHandler listener)
    {
        // The address and the dismiss handler pass to the sheet unchanged, and nothing is
        // returned.
        AddressSaveSheet sheet = new AddressSaveSheet(address, listener);
        toastQueue.enqueue(sheet);
    }

    @Override
    public final UiRequestCoordinator.UiRequest createWallpaperSource(WallpaperManager manager, WallpaperPicker.PopupHost listener)
    {
        WallpaperSource source = new WallpaperSource(manager);
        // As with the config bundle sheet, the callbacks are an inner instance of the source
        // object, but here the caller's listener is passed straight through.
        WallpaperPicker.SheetCallbacks callbacks = source.new SheetCallbacks(listener);
        toastQueue.enqueue(callbacks);
        return callbacks;
    }

    @Override
    public final void onAddressRequest(SaveCardCallback request, CardDetails card)
    {
        AddressRequestSheet sheet = new AddressRequestSheet(request, card);
        toastQueue.enqueue(sheet);
    }

    @Override
    public final UiRequestCoordinator.UiRequest create(int type, WallpaperManager manager, LinkedHashSet themes, String name, String icon, String iconBlur, String menu, final PickerResultListener seasonCallback)
    {
        // The picker takes the theme set and all the strings as given, and the season callback
        // goes straight to its SheetCallbacks.
        WallpaperSeasonPicker picker = new WallpaperSeasonPicker(type, manager, themes, name, icon, iconBlur, menu);
        WallpaperPicker.SheetCallbacks callbacks = picker.new SheetCallbacks(seasonCallback);
        toastQueue.enqueue(callbacks);
        return callbacks;
    }

    @Override
    public final UiRequestCoordinator.UiRequest createDialog(WallpaperManager manager, DialogBuilder listener)
    {
        WallpaperOnboarding onboarding = new WallpaperOnboarding(manager);
        // The caller's DialogBuilder serves as the listener for the callbacks, and the queued
        // callbacks are returned.
        WallpaperPicker.SheetCallbacks callbacks = onboarding.new SheetCallbacks(listener);
        toastQueue.enqueue(callbacks);
        return callbacks;
    }

    @Override
    public final void onImageLoaded(Runnable completion, PartnerSearchPromotion.PartnerInfobarRequest request, Bitmap bitmap, InfobarHolder holderContainer) {
        // holderContainer.get() must hold an InfobarManager, or the cast throws.
        InfobarManager infobarManager = (InfobarManager) holderContainer.get();
        // An infobar is already showing: skip this one and continue.
        if (infobarManager.currentInfobar != null) {
            completion.run();
            return;
        }

        // On this path completion is not run here; it is handed to the action instead.
        YandexInfobarAction yandexAction = new YandexInfobarAction(request, 6, completion);
        Object[] arrayOfObject = new Object[1];

        Resources res = request.resources;
        arrayOfObject[0] = request.formatArg;
        // The message text formats request.formatArg, and the button labels come from resources
        // and from the request's no-thanks text.
        Infobar infobar = new Infobar(bitmap, res.getString(R.string.yandex_infobar_text, arrayOfObject),
                res.getString(R.string.partner_search_engine_infobar_primary_button), request.getNoThanksText(), yandexAction);

        // currentInfobar is set before the infobar is queued, so a later call that sees it set
        // takes the skip branch above.
        infobarManager.currentInfobar = infobar;
        infobarManager.queue.enqueue(infobar);
    }

    @Override
    public final void post(BrowserEventSink sink, Runnable state)
    {
        // The sink and the runnable are wrapped together in one completion object, which is then
        // queued.
        NightModeOnboarding.Completion completion = new NightModeOnboarding.Completion(state, sink);
        toastQueue.enqueue(completion);
    }

    @Override
    public final void showPromotion(PromotionCallback state)
    {
        PrivacySettingsPromotion.PromotionSheetFactory factory = new PrivacySettingsPromotion.PromotionSheetFactory(state);
        toastQueue.enqueue(factory);
    }

    @Override
    public final void showEmptyPrompt()
    {
        // A new EmptyPrompt is queued on every call.
        EmptyPrompt empty = new EmptyPrompt();
        toastQueue.enqueue(empty);
    }

    @Override
    public final VpnFailureDialogs.FailureDialogOwner createFailureSheet(VpnLoadingFailureNotifier.FailureType failure, Tab tab, VpnLoadingFailureNotifier.FailureUiCallback owner)
    {
        VpnFailureDialogs.FailureSheetSession sheetSession = new VpnFailureDialogs.FailureSheetSession(failure, owner);
        RequestQueue queue = dialogHost;
        // The entry pairs the tab with the sheet session and passes 2 and false as given, and the
        // same session is returned as the owner.
        queue.enqueue(new TabDialogQueue.TabDialogEntry(tab, 2, sheetSession, false));
        return sheetSession;
    }

    @Override
    public final UiRequestCoordinator.UiRequest createMenu(MenuItemInfo context, boolean mainThread)
    {
        PasswordSheetFactory passwordSheet;
        // When mainThread is set, the sheet gets replace-password text with yes and no buttons and
        // no confirmation or padlock. Otherwise it gets the save prompt's labels, confirmation and padlock. Either
        // way the queued sheet is also returned.
        if (mainThread) {
            PasswordSheets.PrimaryCallback ops = new PasswordSheets.PrimaryCallback(R.string.replace_password_dialog_message, R.string.yes_button, R.string.no_button);
            passwordSheet = new PasswordSheetFactory(ops, PasswordSheets.answer(false), false, context);
        } else {
            passwordSheet = new PasswordSheetFactory(PasswordSheets.defaultLabels(), PasswordSheets.answer(true), true, context);
        }
        toastQueue.enqueue(passwordSheet);
        return passwordSheet;
    }
}
