package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

/**
 * Runs one of thirteen callback bodies picked by selector. Selectors 0 to 12 have their own case,
 * and any other value runs the code after the switch. target and argument are cast to the types
 * that case expects, so a mismatched pairing fails with ClassCastException.
 */
public final class ResultHandler implements Callback {
    public final int selector;
    public final Object target;
    public final Object argument;

    public ResultHandler(Object target, int selector, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.selector) {
            case 0: {
                OfflinePageSaver offlinePageSaver = (OfflinePageSaver)this.target;
                String string2 = (String)this.argument;
                Bitmap bitmap = (Bitmap)result;
                // A null bitmap stores nothing and ends the callback quietly.
                if (bitmap != null) {
                    ImageCache imageCache = (ImageCache)offlinePageSaver.pageStore;
                    MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(3, imageCache, string2, bitmap);
                    ChainedTask.ChainBuilder<Void, Void> step = imageCache.taskRunner.submit(multiTaskRunnable);
                    ChainedTask chainedTask = Iterators.chain(step, step);
                    imageCache.pendingTasks.track(chainedTask);
                    return;
                }
                offlinePageSaver.getClass();
                return;
            }
            // Kinds 1 (TokenHandler/TokenFetcher), 2 (ConfigReader.normalize), 5
            // (MediaSessionManager/CastSession), 8 (DeviceManager), 9 (PendingCallback2.callbacks) and 11
            // (SuggestedSitesLoader/ImageFetcher) have no maker in the tree or the first commit: they went with
            // their missing classes.
            case 3: {
                ProfileLoader profileLoader = (ProfileLoader)this.target;
                Callback callback = (Callback)this.argument;
                Boolean bl = (Boolean)result;
                profileLoader.getClass();
                // The result reaches the caller before the follow-up task is scheduled and
                // started.
                callback.onResult2(bl);
                ChainedTask chainedTask = profileLoader.scheduler.schedule(new DefaultBrowserListener(profileLoader, 10));
                chainedTask.start(null);
                return;
            }
            case 4: {
                ContextMenuSheet contextMenuBuilder = (ContextMenuSheet)this.target;
                ImageView imageView = (ImageView)this.argument;
                ShareOption contextMenuOption = (ShareOption)result;
                contextMenuBuilder.getClass();
                Context context = imageView.getContext();
                CharSequence charSequence = contextMenuOption.getTitle(context);
                imageView.setContentDescription(charSequence);
                TooltipHelper.applyTooltip(0, imageView, charSequence);
                imageView.setImageDrawable(contextMenuOption.getIcon(context));
                imageView.setVisibility(0);
                imageView.setOnClickListener(new OptionClickListener(contextMenuBuilder, 2, contextMenuOption));
                return;
            }
            case 6: {
                OfflinePageListAdapter offlinePageListAdapter = (OfflinePageListAdapter)this.target;
                Runnable runnable = (Runnable)this.argument;
                List list = (List)result;
                HashMap<Long, OfflinePageListAdapter.SortEntry> hashMap = offlinePageListAdapter.itemsById;
                // Rebuilds the id map from the fresh result. Positions start as result order.
                hashMap.clear();
                List list2 = offlinePageListAdapter.orderedIds;
                ArrayList arrayList = new ArrayList<Long>(list2);
                ArrayList arrayList2 = new ArrayList<Long>(list.size());
                Iterator iterator = list.iterator();
                boolean bl = false;
                while (iterator.hasNext()) {
                    BrowsableItem browsableItem = (BrowsableItem)iterator.next();
                    OfflinePageListAdapter.SortEntry sortEntry = new OfflinePageListAdapter.SortEntry(browsableItem);
                    sortEntry.position = hashMap.size();
                    hashMap.put(browsableItem.getId(), sortEntry);
                    // Ids already in the saved order are crossed off the leftover copy. Unseen ids
                    // are collected as new.
                    if (arrayList.remove(Long.valueOf(browsableItem.getId()))) continue;
                    arrayList2.add(Long.valueOf(browsableItem.getId()));
                }
                // Leftover ids, which vanished from the result, are dropped, and new ids are put
                // at the front in result order. For order [3,1,2] and result items 1 and 4, the
                // order becomes [4,1].
                bl |= list2.removeAll(arrayList) | list2.addAll(0, arrayList2);
                // Positions follow the saved order only when the counts agree. A mismatch, such as
                // a duplicate id, forces the order to be saved anyway.
                if (hashMap.size() == list2.size()) {
                    for (int n = 0; n < list2.size(); ++n) {
                        hashMap.get(list2.get(n)).position = n;
                    }
                } else {
                    bl = true;
                }
                // The order is persisted only when it changed.
                if (bl) {
                    ((ReadingListFragment)offlinePageListAdapter.listener).saveItemOrder(list2);
                }
                androidx.recyclerview.widget.SortedList<OfflinePageListAdapter.SortEntry> k0Var = offlinePageListAdapter.sortedItems;
                k0Var.clear();
                k0Var.addAll(hashMap.values());
                DataSetObserver dataSetObserver = offlinePageListAdapter.observer;
                if (dataSetObserver != null) {
                    dataSetObserver.onChanged();
                }
                // The optional completion runs last, after observers have been told.
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 7: {
                SyncSettingsFragment emailSetupPresenter = (SyncSettingsFragment)this.target;
                TouchDevices touchDevices = (SyncManager)this.argument;
                Boolean bl = (Boolean)result;
                int n = SyncSettingsFragment.DEFAULT_FLAGS;
                emailSetupPresenter.getClass();
                // On failure only an error message is shown, for 5000 ms, and sync state stays as
                // it was.
                if (!bl.booleanValue()) {
                    emailSetupPresenter.showSnackbar(R.string.generic_failure_dialog_title, 5000);
                    return;
                }
                emailSetupPresenter.pendingChanges.clear();
                touchDevices.clearCredentials();
                emailSetupPresenter.showSnackbar(R.string.sync_toast_deleted_account, 2500);
                return;
            }
            case 10: {
                DefaultBrowserOnboardingFragment onboardingFragment = (DefaultBrowserOnboardingFragment)this.target;
                DefaultBrowserHelper helper = (DefaultBrowserHelper)this.argument;
                onboardingFragment.finishCallback = (OnboardingFragment2.PageAction)result;
                helper.requestDefaultBrowser(DefaultBrowserRequest.forContext(onboardingFragment.requireActivity()));
                return;
            }
            case 12: {
                TouchDevices touchDevices = (SyncManager)this.target;
                Callback callback = (Callback)this.argument;
                CodedError codedError = (CodedError)result;
                touchDevices.getClass();
                // The callback is optional. When given, it always receives false before any
                // resync.
                if (callback != null) {
                    callback.onResult2(Boolean.valueOf(false));
                }
                // A 401 triggers a resync, whatever the callback was.
                if (codedError.getCode() == 401) {
                    touchDevices.resync();
                }
                return;
            }
            default:break;
        }
        TouchDevices touchDevices = (TouchDevices)this.target;
        Callback callback = (Callback)this.argument;
        CodedError codedError = (CodedError)result;
        // The pending join is cleared before the callback runs, so the callback sees no join in
        // flight.
        touchDevices.joinCall = null;
        if (callback != null) {
            callback.onResult2(TouchDevices.ResultCode.FAILED);
        }
        if (codedError.getCode() == 401) {
            touchDevices.resync();
        }
    }
}
