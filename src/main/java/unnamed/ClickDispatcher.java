/*
 * One View.OnClickListener type serves many screens: the action code given at construction picks a
 * branch in onClick, and that branch casts target to the one type it expects. Codes 0 to 22 each
 * have their own branch, and any other value falls to the default, which dismisses a
 * ReadingModeDialog. A target of the wrong type for its code throws ClassCastException on the
 * first click, not at construction. The only state is the two final fields, so an instance always
 * runs the same branch. Most branches forward to a method on the target, some behind a state
 * check, and a few build a request for EventBus, a DialogQueue or submitTask.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android._ads.AdsFacade;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.payments.ui.AddOptionSection;
import com.opera.android.history.HistoryAdapter;
import com.opera.android.history.HistoryItemMenuListener;
import com.opera.android.history.HistoryItemViewHolder;
import com.opera.android.media.MediaPlayerMini;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequestCoordinator;
import kotlin.reflect.KProperty;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed for the instance's lifetime.
     */
    public final int action;
    /**
     * Receiver of the chosen branch; its runtime class must match what that branch casts to.
     */
    public final Object target;

    /** Hands a click on view to listener. */
    public static void dispatch(View.OnClickListener listener, View view) {
        listener.onClick(view);
    }

    /**
     * Argument order is target first, then the action code, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionCopy = action;
        Object targetCopy = target;

        switch (actionCopy) {
            case 0:
                // Goes back only when the screen has a WebView with history; otherwise the click
                // does nothing.
                WebViewScreen screen = (WebViewScreen) targetCopy;
                WebView webView = screen.webView;
                if (webView != null && webView.canGoBack()) {
                    screen.webView.goBack();
                }
                break;
            case 1:
                AdsDebugController controller = (AdsDebugController) targetCopy;
                controller.getClass();
                Context context = view.getContext();
                AdsFacade adsFacade = controller.adsFacade;
                // Stored ads are cleared and the sync_timestamp preference is removed before the
                // new request is issued with the click's Context. ResultRouter receives the
                // controller and code 1 for the result.
                adsFacade.clearAds();
                controller.preferences.get().edit().remove("sync_timestamp").apply();
                adsFacade.requestAds(context, new ResultRouter(controller, 1));
                break;
            case 2:
                PasswordsSettingsFragment passwordsSettingsFragment =
                        (PasswordsSettingsFragment) targetCopy;
                KProperty<Object>[] passwordProperties = PasswordsSettingsFragment.PROPERTIES;
                passwordsSettingsFragment.getViewModel().navigator.onAction();
                break;
            case 3:
                BrowserActivity.ExitActionHandler exitHandler =
                        (BrowserActivity.ExitActionHandler) targetCopy;
                exitHandler.getClass();
                int exitFlags = BrowserActivity.EXIT_FLAGS;
                // The exit handler acts on its enclosing BrowserActivity and prepares the exit
                // before performing it.
                BrowserActivity browserActivity = exitHandler.outer;
                browserActivity.prepareExit();
                browserActivity.exit();
                break;
            case 4:
                BottomSheetBehavior bottomSheetBehavior = ((SheetHost)
                        targetCopy).behavior;
                // BottomSheetBehavior state 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED, so a
                // click collapses an expanded sheet and leaves any other state alone; a null
                // behavior also does nothing.
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                    break;
                }
                break;
            case 5:
                ContextMenuSheet menuController =
                        (ContextMenuSheet) targetCopy;
                // Opens the context menu's URL in a new tab, as a link the user picked.
                BrowserNavigator.NavigationRequest openRequest =
                        BrowserNavigator.createRequest(menuController.params.linkUrl, DeepLinkRouter.Link, true);
                // The request is posted on EventBus wrapped in a BrowserNavigator instead of being
                // carried out here.
                openRequest.setNewTab(true);
                EventBus.post(new BrowserNavigator(openRequest));
                break;
            case 6:
                AddOptionSection addOptionSection = (AddOptionSection)
                        targetCopy;
                final int defaultIndex = AddOptionSection.DEFAULT_INDEX;
                addOptionSection.onAddRequested();
                break;
            case 7:
                LinkOptionsSheet suggestionRow = (LinkOptionsSheet) targetCopy;
                // The sheet is dismissed before its entry's tertiaryText is passed to the callback.
                suggestionRow.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                String str = suggestionRow.entry
                        .tertiaryText;
                suggestionRow.callback.onResult(str);
                break;
            case 8:
                HistoryItemViewHolder holder = (HistoryItemViewHolder)
                        targetCopy;
                final int defaultState = HistoryItemViewHolder.DEFAULT_STATE;
                // The item is cast to HistoryEntryItem. A null item skips the menu; when the menu
                // is shown, it is anchored to the clicked view and the method returns at once.
                HistoryAdapter.HistoryEntryItem detailItem = ((HistoryAdapter.HistoryEntryItem)
                        holder.item);
                if (detailItem != null) {
                    HistoryAdapter historyAdapter = (HistoryAdapter)
                            holder.host;
                    historyAdapter.getClass();
                    new HistoryItemMenuListener(detailItem, historyAdapter).show(view);
                    return;
                }
                break;
            case 9:
                MediaPlayerMini mediaPlayerMini = (MediaPlayerMini)
                        targetCopy;
                // Reports PAUSE only while a player exists and is playing; with no player or a
                // stopped one, the click reports PLAY.
                if (mediaPlayerMini.controller.player != null && mediaPlayerMini.controller.player.isPlaying()) {
                    mediaPlayerMini.reportPlayback(ReportEvent.PAUSE);
                    return;
                }
                mediaPlayerMini.reportPlayback(ReportEvent.PLAY);
                break;
            case 10:
                PromptFragment promptFragment = (PromptFragment) targetCopy;
                promptFragment.close();
                break;
            case 11:
                NightModeSettingsFragment nightModeSettingsFragment =
                        (NightModeSettingsFragment) targetCopy;
                final int noValue = NightModeSettingsFragment.NO_VALUE;
                nightModeSettingsFragment.showTimePicker(true);
                break;
            case 12:
                InfoItems.Entry entry = (InfoItems.Entry) targetCopy;
                entry.getClass();
                ((DialogQueue)
                        view.getContext().getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(new MessageDialogRequest(entry.title, entry.message));
                break;
            case 13:
                ReadingListEditDialog readingListEditDialog =
                        (ReadingListEditDialog) targetCopy;
                readingListEditDialog.closeDialog();
                break;
            case 14:
                SelectableViewHolder selectable = (SelectableViewHolder)
                        targetCopy;
                if (selectable.supportsSelection()) {
                    // Toggles the item's id in the shared selection only when selection is
                    // supported; otherwise the click is ignored.
                    selectable.controller.selection.toggle(selectable.getItemId());
                    return;
                }
                break;
            case 15:
                DataSavingsFragment dataSavingsFragment =
                        (DataSavingsFragment) targetCopy;
                // Each click inverts showPercentage before updateSavingsStatistics runs, so two
                // clicks restore the original setting.
                dataSavingsFragment.showPercentage = !dataSavingsFragment.showPercentage;
                dataSavingsFragment.updateSavingsStatistics();
                break;
            case 16:
                SettingsNewFragment settingsNewFragment =
                        (SettingsNewFragment) targetCopy;
                KProperty<Object>[] settingsProperties = SettingsNewFragment.DELEGATED_PROPERTIES;
                ProtectionSettingsPresenter settingsNewViewModel = settingsNewFragment.getSettingsNewViewModel();
                // The file storage row: an empty int array is passed as the navigation argument.
                settingsNewViewModel.getHost().openFileStorage(new int[0]);
                break;
            case 17:
                // The security settings' clear-data-on-exit row (its one maker).
                SecuritySettingsFragment securityFragment = (SecuritySettingsFragment) targetCopy;
                securityFragment.getViewModel().getHost().openClearDataOnExit();
                break;
            case 18:
                FileStorageSettingsFragment fileStorageSettingsFragment =
                        (FileStorageSettingsFragment) targetCopy;
                KProperty<Object>[] properties = FileStorageSettingsFragment.BINDING_PROPERTIES;
                ((SettingsBackedState) fileStorageSettingsFragment.viewModel.getValue()).getHost().pickDownloadFolder();
                break;
            case 19:
                NestedSettingsFragment nestedFragment = (NestedSettingsFragment) targetCopy;
                KProperty<Object>[] nestedProperties = NestedSettingsFragment.PROPERTIES;
                nestedFragment.getViewModel().navigator.navigateBack();
                break;
            case 20:
                PersonalDataSettingsFragment personalDataSettingsFragment =
                        (PersonalDataSettingsFragment) targetCopy;
                personalDataSettingsFragment.getViewModel().navigator.onItemSelected();
                break;
            case 21:
                SearchViewModel searchViewModel = (SearchViewModel)
                        targetCopy;
                int headerViewType = SettingsSearchFragment.BindingViewHolder.RecentSearchesHeaderViewHolder.viewType;
                // The work is handed to the view model through submitTask as a DispatchingCallback
                // with code 3, rather than being done in the click handler.
                searchViewModel.submitTask(new DispatchingCallback(searchViewModel, 3));
                break;
            case 22:
                FragmentHost host = (FragmentHost) targetCopy;
                // open(10) runs only when the application's gate keeper reports enabled; otherwise
                // the click does nothing.
                if (OperaApplication.fromContext(view.getContext()).getGateKeeper().isEnabled()) {
                    host.open(10);
                }
                break;
            default:
                // Any action other than 0 to 22 lands here, negative codes included.
                ReadingModeDialog readingModeDialog = (ReadingModeDialog) targetCopy;
                readingModeDialog.dismiss();
        }
    }

    /** Handles a click dispatched to it. */
    public interface Listener {
        void handle();
    }
}
