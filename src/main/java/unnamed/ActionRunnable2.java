/*
 * Packs many small deferred jobs into one Runnable: action chooses a case in run(), and data and
 * target are the two captured operands that the case casts to the types it needs. In each working
 * case data is the object acted on and target is what it receives, such as a listener plus a
 * counter set, a permission store plus the map to write, or a file importer plus a URI. Kinds 0,
 * 1, 2, 4, 5 and 7 do nothing, and every action outside 0 to 19 falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.opera.android.BrowserActivity;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.bar.FindInPage;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniBar.FindCloseListener;
import com.opera.android.flow.SendToMyFlow;
import com.opera.api.Callback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the case in run(); each creator must pair it with data and target of the matching
     * types, because a mismatch only shows up as a ClassCastException when run() executes.
     */
    public final int action;
    public final Object data;
    public final Object target;

    /**
     * Argument order is data, action, target, which differs from the field order above.
     */
    public ActionRunnable2(Object data, int action, Object target) {
        this.action = action;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Kind 0 was the social SDK's conversions-gateway response handling (library internal, no maker in the app).
                break;

            case 1:
                // Kind 1 was the social SDK's conversions-gateway batch send (library internal, no maker in the app).
                break;

            case 2:
                // Kind 2 was the social SDK's login heartbeat event (library internal, no maker in the app).
                break;

            case 3: {
                AudioEventListener.EventDispatcher stream = (AudioEventListener.EventDispatcher) data;
                DecoderCounters decoderCounters = (DecoderCounters) target;
                // Entering and leaving the counters' monitor makes writes made under that same
                // lock by another thread visible here before the listener reads the counters.
                synchronized (decoderCounters) {
                    // Intentionally empty.
                }

                stream.listener.onAudioDisabled(decoderCounters);
                break;
            }

            case 4:
                // Kind 4 was ExoPlayer's DRM session event dispatch (library internal, no maker in the app).
                break;

            case 5:
                // Kind 5 was ExoPlayer's progressive media period seek map step (library internal, no maker in the app).
                break;

            case 6:
                ((LoadErrorEvents.Dispatcher) data).listener.onError((Exception) target);
                break;

            case 7:
                // Kind 7 was Firebase components' deferred provider set (library internal, no maker in the app).
                break;

            case 8: {
                ResponseCallback responseCallback = (ResponseCallback) data;
                byte[] bytes = (byte[]) target;
                // The callback's target must be a RequestHolder; its request carries the
                // per-ad-unit metadata updated below.
                AdResponseLoader.Request request = ((RequestHolder) responseCallback.target).request;
                AdResponseLoader.AdUnitMetadata adUnitMetadata = request.metadata;
                String url = adUnitMetadata.endpoint.url;
                // The bytes are stored first and the null check then picks the state: null marks
                // RESPONSE_EMPTY and raises emptyResponseCount, for example from 2 to 3, while any
                // array, even a zero-length one, marks UNKNOWN.
                adUnitMetadata.response = bytes;

                if (adUnitMetadata.response == null) {
                    adUnitMetadata.state = AdResponseLoader.State.RESPONSE_EMPTY;
                    adUnitMetadata.emptyResponseCount++;
                } else {
                    adUnitMetadata.state = AdResponseLoader.State.UNKNOWN;

                    long elapsedRealtime = SystemClock.elapsedRealtime();
                }

                ((AdResponseLoader.Request) null).onComplete(request);
                break;
            }

            case 9: {
                BrowserActivity.PendingTaskHandler listener = (BrowserActivity.PendingTaskHandler) data;
                Runnable runnable = (Runnable) target;
                // Hands the runnable to the outer activity's task scheduler, passing the same
                // object as both arguments.
                listener.outer.getTaskScheduler().post(runnable, runnable);
                break;
            }

            case 10: {
                com.opera.android.ToolbarButtons toolbar = (com.opera.android.ToolbarButtons) data;
                LiveData liveData = (NonNullLiveData) target;

                // The buttons follow the active tab.
                com.opera.android.browser.TabManager.Listener tabAdapter = new com.opera.android.browser.TabManager.Listener() {
                    @Override
                    public void onTabSwitched(com.opera.android.browser.Tab oldTab, com.opera.android.browser.Tab newTab) {
                        // Switching to no tab leaves the buttons as they are.
                        if (newTab != null) {
                            toolbar.updateButtons(newTab);
                        }
                    }
                };
                com.opera.android.browser.TabManager browser = toolbar.browser;
                browser.addListener(tabAdapter);
                // Storing the listener on the toolbar keeps a reference to the instance that was
                // registered with the tab manager.
                toolbar.navigationListener = tabAdapter;
                // Syncs once with the current tab, because the listener only reacts to later
                // switches.
                toolbar.updateButtons(browser.activeTab);
                // The observer is attached only when enabledSource is set, and observeForever
                // keeps it registered with no lifecycle until it is explicitly removed.
                if (toolbar.enabledSource != null) {
                    liveData.observeForever(toolbar.enabledObserver);
                }
                break;
            }

            case 11: {
                FullscreenWebActivity signInActivity = (com.opera.android.account.auth.SignInActivity) data;
                Uri uri = (Uri) target;
                signInActivity.loadUri(uri, false);
                break;
            }

            case 12: {
                AutofillManager autofillManager = (AutofillManager) data;
                Callback callback = (Callback) target;
                autofillManager.getSuggestedAddresses(callback);
                break;
            }

            case 13: {
                OmniBar omniBar = (OmniBar) data;
                com.opera.android.browser.Tab2 tab = (com.opera.android.browser.Tab2) target;
                // Any pending navigation is dropped before find mode takes over the omnibar.
                omniBar.pendingNavigation = null;
                FindInPage findInPage = omniBar.getFindInPage();
                NativeFindInPageHandler handler = tab.getSecurityInfo();
                boolean altQueryMode = tab.isSecure();

                // Links the tab's handler and the find bar to each other in both directions, so
                // results from the handler reach this find bar.
                findInPage.controller = handler;
                handler.listener = findInPage;

                // Resets to zero matches and an inactive search, then refreshes the buttons and
                // hides the counter before any new query runs.
                findInPage.altQueryMode = altQueryMode;
                findInPage.matchIndex = 0;
                findInPage.matchCount = 0;
                findInPage.searchActive = false;
                findInPage.updateButtons();
                findInPage.countText.setVisibility(View.GONE);
                // A secure tab restores savedAltQuery, any other tab restores savedQuery, and
                // selecting it all lets the next keystroke replace it.
                findInPage.findField.setText(altQueryMode ? findInPage.savedAltQuery : findInPage.savedQuery);
                findInPage.findField.selectAll();
                findInPage.findField.requestFocus();

                // Without a close listener the bar is prepared but not shown.
                FindInPage.CloseListener closeListener = findInPage.closeListener;

                if (closeListener != null) {
                    // A non-null close listener must be an OmniBar.FindCloseListener; its outer
                    // omnibar shows the find bar, raises the keyboard only if focus was granted,
                    // and puts the bar into the bottom sheet.
                    OmniBar omnibarRef = ((OmniBar.FindCloseListener) closeListener).outer;
                    omnibarRef.findInPage.setVisibility(View.VISIBLE);

                    FindInPage findInPageRef = omnibarRef.findInPage;
                    if (findInPageRef.findField.requestFocus()) {
                        ViewUtils.showKeyboardOnFocus(findInPageRef.findFocus());
                    }

                    omnibarRef.bottomSheet.mode.show(omnibarRef.findInPage);
                }
                break;
            }

            case 14: {
                SyncRequestScheduler bookmarkManager = (SyncRequestScheduler) data;
                String itemId = (String) target;

                com.opera.android.touch.SyncManager syncManager = bookmarkManager.syncManager.get();
                // The request goes out only while the sync manager has pending requests; with an
                // empty queue this item is skipped.
                if (!syncManager.pendingRequests.isEmpty()) {
                    // The returned handle is kept in cancellables, and both callbacks carry the
                    // item id, tagged as kinds 9 and 5.
                    syncManager.cancellables.add(syncManager
                            .client
                            .request(itemId, new SyncSuccessCallback(syncManager, 9, itemId),
                                    new SyncErrorCallback(syncManager, 5, itemId)));
                }
                break;
            }

            case 15:
                ((SendToMyFlow) data).sendText((String) target);
                break;

            case 16: {
                PermissionSyncer permissionManager = (PermissionSyncer) data;
                HashMap<String, EnumSettings> map = (HashMap<String, EnumSettings>) target;

                File file;
                Context ctx = permissionManager.context;
                // Writes to a temporary file and renames it to the final name afterwards, so a
                // failure during writing never touches the final file.
                file = new File(ctx.getFilesDir(), "permissions.bin.tmp");
                File finalFile = new File(ctx.getFilesDir(), "permissions.bin");
                ObjectOutputStream out = null;

                try {
                    // openFileOutput creates the file under getFilesDir(), the directory both File
                    // objects point into, so the rename below moves exactly the file written here.
                    FileOutputStream fos = ctx.openFileOutput("permissions.bin.tmp", Context.MODE_PRIVATE);
                    out = new ObjectOutputStream(new BufferedOutputStream(fos));
                    // Layout is a format int of 1, the entry count, then each key as an object
                    // followed by the value's own encoding; a map of 2 entries writes 1, 2 and two
                    // pairs, and an empty map writes only 1 and 0.
                    out.writeInt(1);
                    out.writeInt(map.size());

                    for (Map.Entry<String, EnumSettings> entry : map.entrySet()) {
                        out.writeObject(entry.getKey());
                        entry.getValue().writeTo(out);
                    }

                    out.flush();
                    // Buffered bytes are flushed and the descriptor synced to storage before
                    // closing and renaming, so the renamed file already holds all its data.
                    fos.getFD().sync();
                    out.close();
                    // Clearing the reference stops the catch blocks from closing the stream a
                    // second time.
                    out = null;

                    boolean renamed = file.renameTo(finalFile);
                    // A successful rename leaves nothing to clean up; a failed one keeps file set
                    // so the temporary file is deleted below.
                    file = renamed ? null : file;
                } catch (IOException e) {
                    // An IOException is swallowed after closing the stream; file is still set, so
                    // the cleanup below removes the temporary file.
                    IoUtils.closeQuietly(out);
                } catch (Throwable t) {
                    // Any other error deletes the temporary file at once and is rethrown.
                    IoUtils.closeQuietly(out);
                    file.delete();
                    throw t;
                }

                if (file != null) {
                    file.delete();
                }
                break;
            }

            case 17: {
                FileImporter importer = (FileImporter) data;
                Uri fileUri = (Uri) target;

                Executor backgroundExecutor = importer.executor;
                // Hands the URI to a background task of kind 18, then queues a FileAction of the
                // same kind on the main-thread handler right after, with nothing here waiting
                // between the two.
                backgroundExecutor.execute(new TaskRunnable(fileUri, 18));

                FileAction finishAction = new FileAction(importer, 18);
                MainThreadHandler handler = (MainThreadHandler) importer.notifier;
                handler.post(finishAction);
                break;
            }

            case 18: {
                SaveSuggestionsTask saveSuggestionsTask = (SaveSuggestionsTask) data;
                String queryStr = (String) target;
                // Drops the query, then calls schedule() again on the same task.
                saveSuggestionsTask.queries.remove(queryStr);
                saveSuggestionsTask.schedule();
                break;
            }

            case 19: {
                AutofillSource.Loader autofillLoader = (AutofillSource.Loader) data;
                Callback<Map<String, String>> callback = (Callback<Map<String, String>>) target;

                Map<String, String> map = autofillLoader.values;
                // Delivers the loader's current values map to the callback synchronously, on
                // whichever thread runs this.
                callback.onResult(map);
                break;
            }

            default:
                ((WalletModule) data).resetIfNeeded((Runnable) target);
                break;
        }
    }

}
