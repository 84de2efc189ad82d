/*
 * One click listener class serves many views. The constructor stores a target object and an
 * integer kind, and onClick switches on the kind, casts the target to the type that kind expects
 * and runs one action on it. Kinds 0 through 18 each have their own branch, and any other value
 * falls to the default branch, which treats the target as a wallpaper theme holder. Kind and
 * target are fixed at construction, so each kind must be paired with a target of the matching type
 * or the cast in onClick throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.favorites.EditFavoriteContextMenu;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.feed.SettingsSuggestionAspect;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.MediaPlayerMini;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.RequestQueue;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;


import java.text.SimpleDateFormat;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 18 reach the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the kind, and kind 14 never
     * reads it.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only in the kind 17 branch, when the match flag is not true.
        boolean matchEnabled = true;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // When the container has no web view, the click does nothing.
                WebView webView = ((WebViewContainer) obj).webView;
                if (webView != null) {
                    webView.reload();
                    return;
                }
                return;
            case 1:
                SyncDialogLauncher syncDialogLauncher = (SyncDialogLauncher) obj;
                syncDialogLauncher.getClass();
                Context context = view.getContext();
                // The dialog queue is looked up as a system service of the clicked view's context,
                // and the result is used without a null check.
                RequestQueue requestQueue = (DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                builder.title = "Prepare sync";
                builder.titleRes = 0;
                builder.message = "Start recording a video and continue when ready.";
                builder.messageRes = 0;
                // The positive and neutral buttons get different callback objects, both built from
                // the same launcher and context; the positive one also carries the tag 2.
                TaggedCallback taggedCallback = new TaggedCallback(syncDialogLauncher, 2, context);
                builder.positiveText = "Sync and restart";
                builder.positiveTextRes = 0;
                builder.positiveListener = taggedCallback;
                CallbackBinder callbackBinder = new CallbackBinder(syncDialogLauncher, context);
                builder.neutralText = "Sync";
                builder.neutralListener = callbackBinder;
                // The dialog is handed to the queue rather than shown directly here.
                requestQueue.enqueue(new AlertDialogRequest(builder));
                return;
            case 2:
                ((SaveAsPdfFragment.BottomSheetPreviewView) obj).primaryAction.run();
                return;
            case 3:
                AddFavoriteFragment addFavoriteFragment = (AddFavoriteFragment) obj;
                int i2 = AddFavoriteFragment.FLAG_NONE;
                // Passes false to the dismiss request; kind 12 makes the same call on the
                // clear-data fragment.
                addFavoriteFragment.onDismissRequested(false);
                return;
            case 4:
                EditFavoriteContextMenu editFavoriteContextMenu = (EditFavoriteContextMenu) obj;
                int i3 = EditFavoriteContextMenu.DEFAULT_FLAGS;
                // The popup is dismissed before the delete callback runs, and the callback
                // receives the clicked view's context and the menu's favorite item.
                editFavoriteContextMenu.dismissPopup();
                Context context2 = view.getContext();
                FavoriteItem favoriteItem = editFavoriteContextMenu.favorite;
                editFavoriteContextMenu.deleteCallback.execute(context2, favoriteItem);
                return;
            case 5:
                ((SettingsSuggestionAspect.SettingsSuggestionViewHolder) obj).aspect.dismissSuggestion();
                return;
            case 6:
                ((TapAction) obj).perform();
                return;
            case 7:
                MediaPlayerMini mediaPlayerMini = (MediaPlayerMini) obj;
                int i4 = MediaPlayerMini.DEFAULT_STATE;
                // Expansion is reported before the full player fragment is requested, with -1 as
                // the fragment id, and the request is shown on the mini player's own context
                // rather than the clicked view's.
                mediaPlayerMini.reportPlayback(ReportEvent.EXPAND);
                MediaPlayerFragment mediaPlayerFragment = new MediaPlayerFragment();
                FragmentRequest.forFragmentWithId(mediaPlayerFragment, -1).showOn(mediaPlayerMini.getContext());
                return;
            case 8:
                PagingFragment pagingFragment = (PagingFragment) obj;
                int i5 = PagingFragment.DEFAULT_PAGE;
                PagingFragment.PageState pageState = pagingFragment.pageState;
                // The page state is reset to page 0 and marked as pending a reload before the
                // owner's loader is told to reload.
                pageState.page = 0;
                pageState.reloadPending = true;
                pageState.owner.loader.reload();
                return;
            case 9:
                ((SuggestionsController) obj).dismiss();
                return;
            case 10:
                Fragment aboutOperaFragment = (AboutOperaFragment) obj;
                SimpleDateFormat simpleDateFormat = AboutOperaFragment.DATE_FORMAT;
                aboutOperaFragment.getClass();
                // The EULA opening is reported to notifications first, then a fullscreen web
                // activity opens the fixed address with the EULA caption string as its title.
                AppServices.getNotifications().reportEulaOpened();
                FullscreenWebActivity.startWithTitleId(aboutOperaFragment.getContext(), "https://legal.example/eula/mobile", R.string.settings_eula_caption, true);
                return;
            case 11:
                ((LanguageSettingsFragment) obj).languagePicker.show();
                return;
            case 12:
                ClearDataFragment clearDataFragment = (ClearDataFragment) obj;
                int i6 = ClearDataFragment.SCENARIO_DEFAULT;
                clearDataFragment.onDismissRequested(false);
                return;
            case 13:
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) obj;
                vpnSettingsFragment.openPremiumPurchase();
                return;
            case 14:
                // The settings root's VPN row opens the VPN settings, as its other switch rows open their pages.
                FragmentRequest.forClass(VpnSettingsFragment.class).showOn(view.getContext());
                return;
            case 15:
                SnapshotDialog snapshotDialog = (SnapshotDialog) obj;
                // A URI without a host gives null here, so an empty string is used instead: host
                // "news" at time 1700000000000 gives "snapshot_news_1700000000000", and no host
                // gives "snapshot__1700000000000".
                String host = snapshotDialog.sourceUri.getHost();
                if (host == null) {
                    host = "";
                }
                // The save task is queued on the activity's popup queue rather than run directly.
                snapshotDialog.activity.uiController.popupQueue.enqueue(new SnapshotSaveTask2(snapshotDialog, "snapshot_" + host + "_" + System.currentTimeMillis()));
                return;
            case 16:
                RestoreSyncDialogFragment restoreSyncDialogFragment = (RestoreSyncDialogFragment) obj;
                // The label binding must be the text input field, or the cast fails; its text is
                // normalized before it is submitted.
                restoreSyncDialogFragment.submitInput(StringUtils.normalize(((OperaTextInputEditText) restoreSyncDialogFragment.bindings.label).getText()));
                return;
            case 17:
                VerifyCodeFragment verifyCodeFragment = (VerifyCodeFragment) obj;
                int i8 = VerifyCodeFragment.UNSET_MODE;
                LiveData<Boolean> liveData = verifyCodeFragment.matchEnabled;
                // A missing LiveData, a null value and false all count as not enabled, and the
                // click then does nothing.
                if (!(liveData != null ? Boolean.TRUE.equals(liveData.getValue()) : false)) {
                    matchEnabled = false;
                }
                if (matchEnabled) {
                    verifyCodeFragment.showSpinner();
                    Callback<Boolean> callback = verifyCodeFragment.resultCallback;
                    if (callback != null) {
                        // The callback field is cleared before the callback is invoked, so a later
                        // click finds null and cannot deliver a second result through it; the
                        // value passed is FALSE.
                        verifyCodeFragment.resultCallback = null;
                        callback.onResult(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                return;
            case 18:
                ((TranslationController) obj).refreshTask.run();
                return;
            default:
                // Every kind not matched above lands here, including negative values.
                WallpaperAdapter.ThemeViewHolder themeViewHolder = (WallpaperAdapter.ThemeViewHolder) obj;
                WallpaperSource wallpaperSource = themeViewHolder.wallpaper;
                // A holder with no wallpaper bound ignores the click; otherwise the listener
                // receives only the wallpaper's id.
                if (wallpaperSource != null) {
                    themeViewHolder.listener.onSelect(wallpaperSource.getId());
                    return;
                }
                return;
        }
    }
}
