package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.opera.android.autofill.Address;
import com.opera.android.browser.Tab;
import com.opera.android.browser.autofill.SaveProfileDialog;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnFailureDialogs;
import com.opera.android.vpn.VpnLoadingFailureNotifier;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.LinkedHashSet;

/**
 * The prompts of the messengers screen, kept with its banner (controller): each prompt or sheet
 * goes to the activity's queues as the browser's PromptFactory puts it there, built on first use
 * (the activity's queues exist once its content view is set).
 */
public final class BannerManager implements MainBrowserListener {
    public final BannerController controller;
    public PromptFactory prompts;

    public BannerManager(BannerController controller) {
        this.controller = controller;
    }

    public final PromptFactory prompts() {
        if (prompts == null) {
            UiRequestCoordinator ui = controller.activity.uiController;
            prompts = new PromptFactory(ui.popupQueue, ui.tooltipQueue);
        }
        return prompts;
    }

    @Override
    public final void show(DefaultBrowserResultListener listener, int triggerCount, SharedPreferences prefs) {
        prompts().show(listener, triggerCount, prefs);
    }

    @Override
    public final UiRequestCoordinator.UiRequest create(WallpaperManager manager, ConfigBundleSheet.Content states, final ConfigBundleSheet.FinishListener listener) {
        return prompts().create(manager, states, listener);
    }

    @Override
    public final void showPrompt(BrowserController listener) {
        prompts().showPrompt(listener);
    }

    @Override
    public final VpnFailureDialogs.FailureDialogOwner createFailureDialog(VpnLoadingFailureNotifier.FailureType failure, Tab tab, VpnLoadingFailureNotifier.FailureUiCallback owner) {
        return prompts().createFailureDialog(failure, tab, owner);
    }

    @Override
    public final void showAdBlockPromo() {
        prompts().showAdBlockPromo();
    }

    @Override
    public final void onSaveProfile(Address address, SaveProfileDialog.DismissHandler listener) {
        prompts().onSaveProfile(address, listener);
    }

    @Override
    public final UiRequestCoordinator.UiRequest createWallpaperSource(WallpaperManager manager, WallpaperPicker.PopupHost listener) {
        return prompts().createWallpaperSource(manager, listener);
    }

    @Override
    public final void onAddressRequest(SaveCardCallback request, CardDetails card) {
        prompts().onAddressRequest(request, card);
    }

    @Override
    public final UiRequestCoordinator.UiRequest create(int type, WallpaperManager manager, LinkedHashSet themes, String name, String icon, String iconBlur, String menu, final PickerResultListener seasonCallback) {
        return prompts().create(type, manager, themes, name, icon, iconBlur, menu, seasonCallback);
    }

    @Override
    public final UiRequestCoordinator.UiRequest createDialog(WallpaperManager manager, DialogBuilder listener) {
        return prompts().createDialog(manager, listener);
    }

    @Override
    public final void onImageLoaded(Runnable completion, PartnerSearchPromotion.PartnerInfobarRequest request, Bitmap bitmap, InfobarHolder holderContainer) {
        prompts().onImageLoaded(completion, request, bitmap, holderContainer);
    }

    @Override
    public final void post(BrowserEventSink sink, Runnable state) {
        prompts().post(sink, state);
    }

    @Override
    public final void showPromotion(PromotionCallback state) {
        prompts().showPromotion(state);
    }

    @Override
    public final void showEmptyPrompt() {
        prompts().showEmptyPrompt();
    }

    @Override
    public final VpnFailureDialogs.FailureDialogOwner createFailureSheet(VpnLoadingFailureNotifier.FailureType failure, Tab tab, VpnLoadingFailureNotifier.FailureUiCallback owner) {
        return prompts().createFailureSheet(failure, tab, owner);
    }

    @Override
    public final UiRequestCoordinator.UiRequest createMenu(MenuItemInfo context, boolean mainThread) {
        return prompts().createMenu(context, mainThread);
    }
}
