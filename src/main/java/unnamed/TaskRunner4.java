/*
 * Runs one small action chosen by kind against a target object whose type depends on that kind, so
 * many unrelated callers can share a single Runnable class. Each case casts target to the type it
 * expects, so pairing a kind with another type throws ClassCastException when the task runs. Kinds
 * 0 and 1 return at once. Kind 24 has no case, so it falls to the default branch, as does any kind
 * outside 0 to 28. That branch treats target as a ReadingListFragment and may queue a dialog about
 * the offline pages folder.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.ad.mraid.MRAIDView;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.bookmarks.BookmarkAdapter;
import com.opera.android.bookmarks.BookmarkListPresenter;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.OperaWebContentsDelegate;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.crashhandler.OperaCrashKeys;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.SpeedViewHolder;
import com.opera.android.downloads.VpnDownloadWatcher;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.media.ProgressScheduler;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class TaskRunner4 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Only case 12 uses this value: it is set to 1 when the sync-paused item must stay, and
        // left at 0 when the item may be removed.
        int skipRemoval = 0;
        switch (kind) {
            case 0:
                // Kind 0 was androidx emoji2's font-request metadata loading (library internal, no maker in the app).
                return;
            case 1:
                // Kind 1 was Lottie's LottieTask listener notification (library internal, no maker in the app).
                return;
            case 2:
                ReleaseTask.release((ReleaseTask) this.target);
                return;
            case 3:
                ((AlphaAnimatedViews) this.target).animator.start();
                return;
            case 4: {
                MRAIDView view = (MRAIDView) this.target;
                view.refreshState();
                return;
            }
            case 5: {
                FavoriteItem favoriteItem = (FavoriteItem) this.target;
                AppServices.getFavorites().process(favoriteItem);
                return;
            }
            case 6: {
                PushedContentHandler pushedContentHandler = (PushedContentHandler) this.target;
                PushedContentHandler instance = PushedContentHandler.instance;
                // A getClass call whose result is ignored, here and in other cases, only throws
                // NullPointerException when the object is null.
                pushedContentHandler.getClass();
                AppServices.getFavorites().postToBackground(new PushedContentTask(pushedContentHandler));
                return;
            }
            case 7:
                ((ContextHolder) this.target).getClass();
                // The target is only checked for null; the event that is posted carries no data
                // from it.
                EventBus.post(new EventNotice());
                return;
            case 8: {
                ContentStore contentStore = (ContentStore) this.target;
                PushedContent pushedContent = contentStore.provider.get();
                if (pushedContent != null) {
                    // Any IOException from serializing or from the write is caught and dropped, so
                    // a failure ends the run without a report.
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                        try {
                            dataOutputStream.writeByte(1);
                            ContentSerializer.writeContent(dataOutputStream, pushedContent);
                        } finally {
                            // Closing in finally flushes the DataOutputStream into the byte buffer
                            // before toByteArray reads it. It also runs when serialization throws.
                            dataOutputStream.close();
                        }
                        contentStore.writer.write(byteArrayOutputStream.toByteArray());
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            case 9: {
                FontLoader fontLoader = (FontLoader) this.target;
                FontLoader.FontResult fontResult;
                // The result is read while holding the loader's lock, but listeners are called
                // after the lock is released, so they run without holding it.
                synchronized (fontLoader.lock) {
                    fontResult = fontLoader.result;
                }
                // If there is no result yet, no listener is notified.
                if (fontResult != null) {
                    Iterator<FontLoader.FontListener> iterator = fontLoader.listeners.iterator();
                    while (true) {
                        ListenerList.Cursor cursor = (ListenerList.Cursor) iterator;
                        if (cursor.hasNext()) {
                            ((FontLoader.FontListener) cursor.next()).onFontLoaded(fontResult);
                        } else {
                            return;
                        }
                    }
                }
                return;
            }
            case 10: {
                SyncedList syncedList = (SyncedList) this.target;
                syncedList.getClass();
                AutofillManager autofillManager = new AutofillManager();
                // The callback receives both the list and the manager that made the request.
                autofillManager.getCreditCards(new ResultCallback16(syncedList, 1, autofillManager));
                return;
            }
            case 11:
                ((PageInfoProvider) this.target).execute();
                return;
            case 12: {
                BookmarkListPresenter.SyncPausedViewHolder syncPausedViewHolder = (BookmarkListPresenter.SyncPausedViewHolder) this.target;
                // The presenter is reached through the holder's this$0 reference, and nothing
                // happens while its adapter is null.
                BookmarkListPresenter bookmarkListPresenter = syncPausedViewHolder.this$0;
                if (bookmarkListPresenter.adapter != null) {
                    AccountManager2 account = AppServices.getHelper();
                    SyncStateManager sync = AppServices.getSync();
                    // The item stays while the sync prompt has not been dismissed and sync is
                    // paused. In every other case it is removed.
                    if (!Checks.syncPromptDismissed && ObjectUtils.isSyncPaused(account, sync)) {
                        skipRemoval = 1;
                    }
                    if (skipRemoval == 0) {
                        BookmarkAdapter adapter = bookmarkListPresenter.adapter;
                        BookmarkViewItem item = syncPausedViewHolder.selectedItem;
                        adapter.getClass();
                        // A null selected item leaves the adapter untouched.
                        if (item != null) {
                            adapter.removeItems(Collections.singletonList(item));
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                OperaWebContentsDelegate operaWebContentsDelegate = ((ChromiumContent) this.target).contentsDelegate;
                // With no delegate there is nothing to close, so the task does nothing.
                if (operaWebContentsDelegate != null) {
                    operaWebContentsDelegate.closeContents();
                    return;
                }
                return;
            }
            case 14:
                ((Deferred) this.target).done = true;
                return;
            case 15: {
                PaymentData paymentHolder = (PaymentData) this.target;
                paymentHolder.getClass();
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(paymentHolder, 1);
                AutofillManager autofillManager2 = paymentHolder.autofillManager;
                // Cards and suggested addresses are requested separately, each with its own
                // callback bound to the same payment holder.
                autofillManager2.getCreditCards(callbackDispatcher2);
                autofillManager2.getSuggestedAddresses(new ActionBarHost(paymentHolder, 1));
                return;
            }
            case 16: {
                PaymentSheet paymentSheet = (PaymentSheet) this.target;
                int state = PaymentSheet.DEFAULT_STATE;
                paymentSheet.getClass();
                return;
            }
            case 17: {
                SaveAsPdfFragment.ExpandableSheet expandableSheet = (SaveAsPdfFragment.ExpandableSheet) this.target;
                expandableSheet.header.setVisibility(View.GONE);
                expandableSheet.sheet.setTranslationY(0.0f);
                return;
            }
            case 18:
                ((PersistentEventStore) this.target).persistentDataDir.delete();
                return;
            case 19:
                ContinueOnBookingManager.updateVisibility((ContinueOnBookingManager) this.target);
                return;
            case 20: {
                CrashReporter crashReporter = (CrashReporter) this.target;
                int index = 0;
                while (true) {
                    OperaCrashKeys operaCrashKeys = crashReporter.crashKeys;
                    AtomicReferenceArray<String> atomicReferenceArray = operaCrashKeys.values;
                    // Each crash key slot, including any that is still null, is passed with its
                    // index to N.MDEEK5$i before any listener hears about the keys.
                    if (index < atomicReferenceArray.length()) {
                        N.MDEEK5$i(index, atomicReferenceArray.get(index));
                        index++;
                    } else {
                        // ready is set only after every slot has been sent, and listeners are told
                        // afterwards, so they receive the keys only once ready is true.
                        operaCrashKeys.ready = true;
                        for (CrashKeysProvider provider : crashReporter.listeners) {
                            provider.setCrashKeys(operaCrashKeys);
                        }
                        return;
                    }
                }
            }
            case 21: {
                View view = ((SpeedViewHolder) this.target).speedometer;
                // Alpha is reset to 1 while the view is hidden, so the view is fully opaque the
                // next time it is made visible, unless its alpha is changed before then.
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1.0f);
                return;
            }
            case 22: {
                VpnDownloadWatcher vpnDownloadWatcher = (VpnDownloadWatcher) this.target;
                vpnDownloadWatcher.scheduled = false;
                // The pending ids are copied and then cleared, so any id added during the loop
                // waits for the next run. For example, with pending ids {3, 7}, an unfinished
                // download 3 that needs a VPN is restarted, while a completed download 7 is
                // skipped and its id is still dropped.
                HashSet pendingIds = new HashSet<>(vpnDownloadWatcher.pendingIds);
                vpnDownloadWatcher.pendingIds.clear();
                for (DownloadItem2 downloadItem2 : vpnDownloadWatcher.downloadManager.getDownloads()) {
                    if (downloadItem2.needsVpn && !downloadItem2.isCompleted() && pendingIds.contains(downloadItem2.id)) {
                        downloadItem2.vpnListener.register(vpnDownloadWatcher);
                        downloadItem2.restart();
                    }
                }
                return;
            }
            case 23: {
                FavoriteFolderFragment favoriteFolderFragment = (FavoriteFolderFragment) this.target;
                favoriteFolderFragment.needsRefresh = false;
                // needsRefresh is cleared even when the folder is collapsed, and in that case no
                // transition is applied.
                if (favoriteFolderFragment.expanded) {
                    RecyclerView gridView = favoriteFolderFragment.gridView;
                    CustomGridLayoutManager gridLayoutManager = favoriteFolderFragment.gridLayoutManager;
                    favoriteFolderFragment.transitionHelper.apply(gridView, gridLayoutManager);
                    return;
                }
                return;
            }
            case 25: {
                // The action reaches its card through the outer reference.
                SyncHintCard syncHintCard = ((SyncHintCard.PasswordAction) this.target).outer;
                syncHintCard.syncManager.getClass();
                // Password-based sync is enabled only when sync is not blocked; when sync is
                // blocked, false is passed.
                SyncHintCard.enableSyncWithPassword(syncHintCard, !SyncStateManager.isSyncBlocked());
                return;
            }
            case 26: {
                MediaPlayerFullscreenFragment.GestureController gestureController = (MediaPlayerFullscreenFragment.GestureController) this.target;
                gestureController.hideOverlays();
                return;
            }
            case 27: {
                ProgressScheduler progressScheduler = (ProgressScheduler) this.target;
                progressScheduler.update();
                return;
            }
            case 28: {
                NightModeScheduler nightModeScheduler = (NightModeScheduler) this.target;
                nightModeScheduler.refresh();
                return;
            }
            default: {
                Fragment readingListFragment = (ReadingListFragment) this.target;
                // On Android 11 (API 30) and above a dialog may be queued. Below that level, the
                // branch only checks the fragment for null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // requireActivity throws when the fragment is not attached, so this branch
                    // needs an attached fragment.
                    BrowserActivity2 findOperaWindow = ViewUtils.findOperaWindow(readingListFragment.requireActivity());
                    // If no Opera window is found for the fragment's activity, no dialog is
                    // queued.
                    if (findOperaWindow != null) {
                        int flags = OperaApplication.FLAGS_NONE;
                        SettingsManager settingsManager = ((OperaApplication) findOperaWindow.getApplication()).getSettingsManager();
                        // The dialog is queued only when the offline_pages_location preference is
                        // an empty string and isOfflinePagesLocationEmpty returns false.
                        if (settingsManager.getStringPref("offline_pages_location").isEmpty() && !settingsManager.isOfflinePagesLocationEmpty()) {
                            AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                            builder.titleRes = R.string.offline_pages_default_no_access_title;
                            Resources resources = findOperaWindow.getResources();
                            // The message is formatted with the app title string as its argument.
                            builder.message = resources.getString(R.string.offline_pages_default_no_access_message, resources.getString(R.string.app_name_title));
                            builder.messageRes = 0;
                            // The positive button runs a TaggedCallback2 built with the window and
                            // the value 14. The negative button has no listener.
                            builder.setPositiveButton(R.string.folder_chooser_select_folder_button, new TaggedCallback2(findOperaWindow, 14));
                            builder.setNegativeButton(R.string.cancel_button, null);
                            ((DialogQueue) findOperaWindow.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(new AlertDialogRequest(builder));
                            return;
                        }
                        return;
                    }
                } else {
                    readingListFragment.getClass();
                }
                return;
            }
        }
    }
}
