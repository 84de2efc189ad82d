/*
 * Serves as one callback for several unrelated asynchronous results and picks its action by kind.
 * arg holds the object that acts on the result, and extra holds a second value captured when the
 * handler was made. onResult2 casts both, plus the result, to the types its case expects. Cases 0
 * to 6 share a URI with a peer, load a theme, match saved pages, show a download dialog, add flow
 * items, join a device session and remove a site's password; any other kind unlocks a wallet.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import com.opera.android.downloads.DownloadItem2;
import com.opera.android.flow.FlowController;
import com.opera.android.touch.TouchApi;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.TouchHandler;
import com.opera.android.touch.TouchDevices;
import com.opera.android.touch.TouchTip;
import com.opera.android.ui.UiRequest;
import com.opera.android.wallet2.WalletRpc;
import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

public final class ResultHandler4 implements Callback {

    /**
     * Selects the case in onResult2; values 0 to 6 have their own branches and every other value
     * takes the wallet branch.
     */
    public final int kind;

    /**
     * The object acted on; its type depends on kind, and a mismatch fails with ClassCastException
     * when the result arrives.
     */
    public final Object arg;

    /**
     * Case-specific extra value, such as a URI, a list of requested URIs or a callback to notify.
     */
    public final Object extra;

    public ResultHandler4(Object arg, int code, Object extra) {
        this.kind = code;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public void onResult2(Object o) {
        int i = this.kind;
        // Filled lazily by case 2, at most once per result, so requested URIs are resolved to
        // files only when a local item fails to match directly.
        HashMap map = null;
        Object param = this.extra;
        Object target = this.arg;
        switch (i) {
            case 0: {
                FlowShareHandler handler = (FlowShareHandler) target;
                Uri uri = (Uri) param;
                Boolean confirmed = (Boolean) o;
                // Unboxing throws NullPointerException on a null result. Only a true result sends
                // the URI; on false nothing happens.
                if (confirmed) {
                    FlowController flow = handler.flowDelegate;
                    long peerId = handler.peer.id;
                    TouchHandler touchHandler = flow.host.getTouchHandler();
                    // With no touch handler available, the share is dropped without any report.
                    if (touchHandler != null) {
                        SendUriTask task = new SendUriTask(touchHandler, peerId, uri);
                        // Chains the send task with a follow-up TouchHandlerTask of kind 7 that
                        // runs after the send, then enqueues the whole chain on the handler's
                        // queue.
                        ChainedTask.ChainBuilder builder = touchHandler.executor.startWith(task);
                        builder.chainTo(touchHandler.executor.thenRun(new TouchHandlerTask(touchHandler, 7)));
                        ChainedTask chainedTask = new ChainedTask(builder);
                        touchHandler.taskQueue.enqueue(chainedTask);
                    }
                }
                return;
            }
            case 1: {
                ThemeProvider.Request request = (ThemeProvider.Request) target;
                Iterable iterable = (Iterable) param;
                String str = (String) o;
                // A cancelled request ignores its result entirely. A null theme name clears the
                // pending theme and resets the provider. Otherwise the load start time is
                // reported, and a fetcher starts with the candidate iterable and reports back to
                // the request.
                if (!request.cancelled) {
                    ThemeProvider provider = request.owner;
                    if (str == null) {
                        provider.pendingTheme = null;
                        ThemeProvider.reset(provider);
                    } else {
                        provider.listener.onLoadStarted(provider.timeSource.now());
                        CallbackAdapter callbackAdapter = new CallbackAdapter(request, 8);
                        ThemeProvider.Fetcher fetcher = new ThemeProvider.Fetcher(str, provider.loader, iterable, callbackAdapter);
                        fetcher.start();
                    }
                }
                return;
            }
            case 2: {
                MailSender sender = (MailSender) target;
                List list = (List) param;
                List files = (List) o;
                // With its storage disabled, the sender finishes with false at once, whatever
                // files arrived.
                if (((OfflinePageManager) sender.storage).isDisabled()) {
                    sender.finish(false);
                } else if (list.isEmpty()) {
                    Iterator it = files.iterator();
                    boolean allLocal = true;
                    while (true) {
                        if (it.hasNext()) {
                            BrowsableItem item = (BrowsableItem) it.next();
                            if (!item.getSubtitle().endsWith(".mhtml")) {
                                continue;
                            }
                            Uri itemUri = Uri.parse(item.getSubtitle());
                            if (itemUri.getScheme() != null && !itemUri.getScheme().equals("file")) {
                                allLocal = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    sender.finish(allLocal && !files.isEmpty());
                } else {
                    // Otherwise each .mhtml item is matched against the requested URIs in pending.
                    // Matched items and non-.mhtml items are dropped, so afterwards items holds
                    // only unmatched pages and pending only unmatched requests.
                    HashSet pending = new HashSet(list);
                    List items = new ArrayList(files);
                    List unmatched = new ArrayList();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        BrowsableItem file = (BrowsableItem) iterator.next();
                        if (!file.getSubtitle().endsWith(".mhtml")) {
                            iterator.remove();
                        } else {
                            Uri itemUri = Uri.parse(file.getSubtitle());
                            // A path with no scheme is treated as a local file, so it can equal a
                            // requested file URI.
                            if (itemUri.getScheme() == null) {
                                itemUri = Uri.fromFile(new File(file.getSubtitle()));
                            }
                            if (!pending.remove(itemUri)) {
                                // A local file that did not match directly can still match,
                                // through map, a requested non-file URI that resolves to it.
                                if ("file".equals(itemUri.getScheme())) {
                                    if (map == null) {
                                        // Maps resolved file locations back to the requested non-file URIs
                                        map = new HashMap();
                                        for (Uri requested : (List<Uri>) list) {
                                            if (!"file".equals(requested.getScheme())) {
                                                Uri fileUri = PayloadHolder.resolveFileFromUri(requested, sender.context);
                                                if (fileUri != null) {
                                                    map.put(fileUri, requested);
                                                }
                                            }
                                        }
                                    }
                                    Uri requestedUri = (Uri) map.get(itemUri);
                                    if (requestedUri != null && pending.remove(requestedUri)) {
                                        iterator.remove();
                                        continue;
                                    }
                                }
                                // Reached for every unmatched .mhtml item; it stays in items, and
                                // its URI is collected for the background task.
                                unmatched.add(itemUri);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                    // Leftover items go to a background chain whose second step receives pending
                    // and items, and the running chain's result is stored in pendingTask. With
                    // nothing left, the two sets are synced directly.
                    if (!items.isEmpty()) {
                        BackgroundTask task = new BackgroundTask(1, sender, items, unmatched);
                        TaskExecutor executor = sender.executor;
                        ChainedTask.ChainBuilder builder = executor.newChain(task);
                        builder.chainTo(executor.postOnBackground(new TaskRunnable9(3, sender, pending, items)));
                        sender.pendingTask.set(builder.buildAndRun(null));
                    } else {
                        sender.syncWithSets(items, pending);
                    }
                }
                return;
            }
            case 3: {
                ImageSaveDownload saveDownload = (ImageSaveDownload) target;
                UiRequest entry = (UiRequest) param;
                DownloadItem2 download = (DownloadItem2) o;
                // Shows the stored UI request on the host's dialog queue once the download result
                // arrives.
                saveDownload.host.ui.dialogQueue.show(entry);
                return;
            }
            case 4: {
                com.opera.android.touch.FlowMessenger touchHandler = (com.opera.android.touch.FlowMessenger) target;
                Callback callback = (Callback) param;
                List items = (List) o;
                int marker = TouchTip.INIT_MARKER;
                Iterator iterator = items.iterator();
                // Each flow item is added with the last argument false; afterwards the optional
                // callback always receives TRUE.
                while (iterator.hasNext()) {
                    com.opera.android.touch.FlowRequests.FlowItem item = (com.opera.android.touch.FlowRequests.FlowItem) iterator.next();
                    touchHandler.addItem(item.getId(), item.getTitle(), item.getDescription(), item.getCategory(), item.getContentUrl(), item.getImage(), item.getAuthor(), false);
                }
                if (callback != null) {
                    callback.onResult2(Boolean.TRUE);
                }
                return;
            }
            case 5: {
                TouchDevices pairing = (TouchDevices) target;
                Callback callback = (Callback) param;
                List devices = (List) o;
                // At pairing state 2 or above, the session is joined directly. Otherwise, a device
                // list that includes this device starts pairing, and one that does not reloads the
                // devices through the key store.
                if (pairing.getPairingState() >= 2) {
                    TouchApi.Device device = pairing.selectDevice(devices);
                    SecretKeySpec sharedKey = pairing.getSharedKey();
                    // A missing device or key aborts: joinCall is cleared and FAILED goes to the
                    // callback if there is one. The success path assigns to joinCall.call, so
                    // joinCall must be non-null there.
                    if (device == null || sharedKey == null) {
                        pairing.joinCall = null;
                        if (callback != null) {
                            callback.onResult2(TouchDevices.ResultCode.FAILED);
                        }
                        return;
                    }
                    // The device id is recorded as pending before the session is created, and the
                    // returned call is stored in joinCall.
                    pairing.pendingDeviceIds.add(device.getId());
                    pairing.joinCall.call = pairing.api.createSession(device, new DispatchCallback(pairing, 8, callback), new DispatchRunnable2(pairing, 16, callback), sharedKey.getEncoded());
                } else if (pairing.containsCurrentDevice(devices)) {
                    TouchDevices.CancelableCallback request = pairing.joinCall;
                    ResultForwarder forwarder = null;
                    // The callback is wrapped twice before reaching startPairing; with no
                    // callback, null is passed instead.
                    if (callback != null) {
                        forwarder = new ResultForwarder(3, callback);
                    }
                    request.call = pairing.startPairing(devices, false, forwarder != null ? new CallbackWrapper(1, forwarder) : null);
                } else {
                    TouchDevices.CancelableCallback request = pairing.joinCall;
                    // A new handler of this same kind is given to the load task. When a device
                    // list is reported back through it, this case runs again on the fresh list.
                    ResultHandler4 pairingTask = new ResultHandler4(pairing, 5, callback);
                    PairingFailureHandler failureHandler = new PairingFailureHandler(pairing, 13, callback);
                    DeviceRepository repository = pairing.api;
                    request.call = DeviceRepository.startKeyStoreTask(new EventLoadTask(3, repository, pairingTask, failureHandler), failureHandler);
                }
                return;
            }
            case 6: {
                AutofillLoader loader = (AutofillLoader) target;
                SiteKey site = (SiteKey) param;
                AutofillLoader.Result loaderResult = (AutofillLoader.Result) o;
                List allPasswordsList = loaderResult.passwords;
                // Works on a copy, so the loader's result list is left unchanged.
                List userPasswordsList = new ArrayList(allPasswordsList);
                com.google.common.base.Optional match = com.google.common.base.Optional.absent();
                Iterator iterator = userPasswordsList.iterator();
                // Finds the first password whose origin equals the site's string form; the nested
                // loop only continues that same scan. With origins [a, b, c] and site b, the match
                // is b and [a, c] is saved.
                search:
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    if (((PasswordEntry) next).origin.equals(site.toString())) {
                        match = com.google.common.base.Optional.of(Objects.requireNonNull(next));
                        break;
                    }
                    while (iterator.hasNext()) {
                        Object following = iterator.next();
                        if (((PasswordEntry) following).origin.equals(site.toString())) {
                            match = com.google.common.base.Optional.of(Objects.requireNonNull(following));
                            break search;
                        }
                    }
                    break;
                }
                PasswordEntry sitePassword = (PasswordEntry) match.orNull();
                // Nothing is saved when no password matches the site.
                if (sitePassword != null) {
                    userPasswordsList.remove(sitePassword);
                    ResultCallbackAdapter adapter = new ResultCallbackAdapter(loader, 17);
                    AutofillLoader.Store store = loader.store;
                    store.queue.enqueue(new SavePasswordsTask(4, store, userPasswordsList, adapter));
                }
                return;
            }
            // Any kind other than 0 to 6 lands here. A true result opens the wallet unlock window
            // with purpose 1, ending UNLOCK_WINDOW_MS from now on the uptime clock. The result is
            // then always forwarded, so the callback must be non-null here.
            default: {
                WalletRpc rpc = (WalletRpc) target;
                Callback callback = (Callback) param;
                Boolean res = (Boolean) o;
                if (res) {
                    WalletUnlockManager walletState = (WalletUnlockManager) rpc.walletStateProvider.get();
                    walletState.unlockPurpose = 1;
                    walletState.unlockExpiry = SystemClock.uptimeMillis() + WalletUnlockManager.UNLOCK_WINDOW_MS;
                }
                callback.onResult2(res);
                return;
            }
        }
    }

}
