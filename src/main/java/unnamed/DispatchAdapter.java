/*
 * Routes callbacks from many single-method interfaces through one small object that holds a target
 * and an int mode. Each method casts target to the one type it expects, so a caller must build the
 * adapter with the target that matches the interface that will be called. The methods apply,
 * invoke, onItemsLoaded and onClicked also switch on mode to pick between behaviors. The other
 * methods ignore mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.print.PageRange;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;
import com.opera.android.browser.dialog.CaptureDevicesDialog;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaQueueAdapter;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.OperaMediaNotificationControllerDelegate;
import com.opera.android.media.QueueLoader;
import com.opera.android.media.QueueReadyListener;
import com.opera.android.news.newsfeed.NewsArticle;
import com.opera.android.news.newsfeed.NewsfeedArticle;
import com.opera.android.settings.BasePasswordsSettingsFragment;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.vpn.LocationMatch;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.utilities.ConfigurableLiveData;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import com.google.android.exoplayer2.Player;

public final class DispatchAdapter implements ListenerSet.ListenerEvent, com.google.android.gms.tasks.SuccessContinuation, DrmFactoryProvider, MultiTypeAdapter.ViewHolderFactory, TranslationSheetView.TranslationListener, DataSavingsDialog.Listener, ContextMenuHelper.ImageCallback, CheckBox.OnCheckedChangeListener, ConfirmationDialog.ResultListener, Filter2, android.os.CancellationSignal.OnCancelListener, AlertDialogRequest.ButtonListener, ResultMapper, FeedRequestKey.KeyFactory2, MediaQueueAdapter.QueueViewHolder.ClickListener, Supplier3, QueueLoader.Callback, SortMenuHandler.SortListener, FavoriteMenuCallback, AutofillManager.AutofillCallback, ConfigurableLiveData.Observer, BasePasswordsSettingsFragment.SwipeListener, RecyclerViewEmptyViewSwitcher.EmptyChecker, TransformTask.Step, Consumer2, Mapper, Runnable {
    /**
     * The receiver of the work; its concrete type depends on which interface method will be
     * called, and a mismatch fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch inside apply, invoke, onItemsLoaded and onClicked; the other methods
     * never read it.
     */
    public final int mode;

    public DispatchAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    /**
     * Ignores the continuation's input and chains to a fresh token request on the
     * FirebaseMessaging target.
     */
    @Override
    public final com.google.android.gms.tasks.Task then(Object object) {
        return ((FirebaseMessaging)this.target).getToken();
    }

    /**
     * The argument is the event dispatcher and target is the exception it reports, the reverse of
     * most methods here.
     */
    @Override
    public final void accept(Object object) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) object).drmSessionManagerError((Exception) this.target);
    }

    /**
     * Inflates one address row and wraps it in a binding and a ViewHolder of the AddressesAdapter
     * target.
     */
    @Override
    public final RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        AddressesAdapter adapter = (AddressesAdapter) this.target;
        View view = ViewUtils.inflate(viewGroup, R.layout.autofill_addresses_settings_item, viewGroup, false);
        // A null inflation result fails right away rather than producing a holder with no view.
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        }
        return adapter.new ViewHolder(new StatusButtonBinding((StatusButton) view, 0));
    }

    /**
     * Saves the downloaded bytes as a .png file through the sheet's context; a null or zero-length
     * image is silently dropped, and the two ints are unused.
     */
    @Override
    public final void onImageDownloaded(int i, int i3, byte image[]) {
        var helper = (ContextMenuSheet) this.target;
        if(image != null && image.length > 0) {
            new SaveImageTask(helper.getContext2(), new SaveResultHandler(0), ".png", image).execute(new Void[0]);
        }
    }


    /**
     * Mode 0 saves session state, 1 hashes a file, 2 sends a hashed file, 3 passes a list on, 4
     * runs a Runnable; every other mode reports a FlowMessenger status.
     */
    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0: {
                // Save failures of any Exception type are reported, not thrown.
                SessionRestorer sessionRestorer = (SessionRestorer) this.target;
                SessionRestorer.SessionState state = (SessionRestorer.SessionState) object;
                try {
                    sessionRestorer.saveState(state);
                } catch (Exception e) {
                    CrashReporter.report(e);
                } finally {
                    // The countDown sits in finally so threads waiting on the latch are released
                    // even when saving throws.
                    sessionRestorer.restoreLatch.countDown();
                }

                return null;
            }
            case 1: {
                FlowFileReader.FileSource source = (FlowFileReader.FileSource) this.target;
                Document document = (Document) object;
                long size;
                byte[] digest;
                try {
                    // Streams the source once, counting bytes and feeding SHA-256 together, and
                    // returns the pair (size, digest).
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    InputStream in = source.context.getContentResolver().openInputStream(source.uri);
                    try {
                        // Reads in 32 KiB chunks; for example a 70000-byte file reads 32768, 32768
                        // and 4464 bytes, then -1, giving size 70000.
                        byte[] arr = new byte[32768];
                        size = 0;
                        while (true) {
                            int read = in.read(arr, 0, arr.length);
                            // A negative read means end of stream, and only then is the digest
                            // finished.
                            if (read < 0) {
                                digest = messageDigest.digest();
                                break;
                            }
                            size += (long)read;
                            messageDigest.update(arr, 0, read);
                        }
                    } finally {
                        // The stream is closed in finally whether hashing ends normally or by an
                        // exception.
                        IoUtils.closeQuietly(in);
                    }
                } catch (IOException | NoSuchAlgorithmException e) {
                    // On an I/O or algorithm failure the size falls back to the document's length
                    // (0 without a document) and the digest is null.
                    size = 0;
                    if (document != null) {
                        size = document.getLength();
                    }

                    digest = null;
                }

                return new Pair<>(size, digest);
            }
            case 2: {
                FlowFileSender.PendingFile file = (FlowFileSender.PendingFile) target;
                Pair<Long, byte[]> p = (Pair<Long, byte[]>) object;

                // A null pair means hashing produced nothing, so the pending file fails instead of
                // being sent.
                if (p != null) {
                    long size = p.first;
                    byte[] digest = p.second;
                    // Sends the file with the computed digest and size, then reports success to
                    // doneCallback.
                    OperaApplication.fromContext(file.context).getFileTransferService().sendFile(file.target, file.name, file.type, file.source, digest, size, new ResultCallbackBase(file, 8));
                    final Callback<Boolean> n1 = file.doneCallback;
                    // The callback field is cleared before it is invoked, so it fires at most once
                    // even if reached again.
                    if(n1 != null) {
                        file.doneCallback = null;
                        n1.onResult2(Boolean.TRUE);
                    }
                } else {
                    file.fail();
                }
                return null;
            }
            case 3: {
                ((Callback) target).onResult2((List) object);
                return null;
            }
            case 4: {
                ((Runnable)this.target).run();
                return null;
            }
        }
        // Default branch: a null status is ignored; otherwise it is reported with 0 as the first
        // argument.
        FlowMessenger flowMessenger1 = (FlowMessenger)this.target;
        Integer status = (Integer)object;
        if (status != null) {
            flowMessenger1.notifyStatus(0, status);
        }
        return null;
    }


    /**
     * Every mode reaches the same branch, since case 2 falls into default.
     */
    @Override
    public final void invoke(Object object) {
        switch (mode) {
            // Modes 0 and 1 were ExoPlayer's own player-error / available-commands events (library internals, no maker).
            case 2:
            default: {
                // Tells the listener that playback moved to the target MediaItem, with reason 0.
                com.google.android.exoplayer2.MediaItem item = (com.google.android.exoplayer2.MediaItem) target;
                Player.Listener listener = ((Player.Listener) object);
                listener.onMediaItemTransition(item, 0);
                break;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        VpnLocationController vpnLocationController = (VpnLocationController) this.target;
        // Reports non-empty while a search runs or no list is present, so the empty view is not
        // shown while loading.
        if (!vpnLocationController.loading) {
            List<LocationMatch> list = vpnLocationController.resultHolder.getValue();
            if (list != null) {
                return list.isEmpty();
            }
        }
        return false;
    }

    /**
     * Builds a request key for feed items of four article types, using the target string; any
     * other item yields null.
     */
    @Override
    public final FeedRequestKey create(StringHolder holder) {
        String string = (String)this.target;
        // The holder must be a FeedItem, or the cast throws before any type check runs.
        FeedItem item = (FeedItem)holder;
        // NewsfeedArticle is matched by exact class, so its subclasses are excluded; the other
        // three types also match subclasses.
        if (item instanceof com.opera.android.news.newsfeed.VideoArticle || item instanceof ArticleItem || item instanceof NewsArticle || holder.getClass().equals(NewsfeedArticle.class)) {
            return FeedRequestKeys.forItem(item, string);
        }
        return null;
    }

    /**
     * Runs the stored external action only on the positive button; any other result does nothing.
     */
    @Override
    public final void onResult4(ConfirmationDialog.ButtonResult buttonResult) {
        Runnable runnable = (ExternalUrlResolver.ExternalAction)this.target;
        HashSet allowedSchemes = ExternalUrlResolver.allowedSchemes;
        if (buttonResult == ConfirmationDialog.ButtonResult.POSITIVE) {
            runnable.run();
        }
    }

    /**
     * Stores the new order, persists it and re-sorts the list adapter in place.
     */
    public void onSortOrderChanged(int order) {
        ReadingListFragment fragment = (ReadingListFragment) target;
        fragment.sortOrder = order;
        SharedPreferences.Editor editor = fragment.preferenceSupplier.get().edit();
        // Order 0 is rejected by throwing; any other value is saved shifted down by one, so order
        // 2 is stored as 1.
        if (order == 0) {
            throw null;
        }
        editor.putInt("sort_order", order - 1).apply();
        OfflinePageListAdapter adapter = fragment.adapter;
        ArrayList list = new ArrayList<>();
        int index = 0;
        androidx.recyclerview.widget.SortedList items;
        // Copies every entry out before clearing, because the sorted list has to be emptied and
        // refilled to pick up the new order.
        while (true) {
            items = adapter.sortedItems;
            if (index >= items.size()) {
                break;
            }
            list.add((OfflinePageListAdapter.SortEntry) items.get(index));
            index++;
        }
        // The sort mode must be set before addAll, so the re-added entries are placed under the
        // new comparison.
        adapter.sortCallback.sortMode = order;
        items.clear();
        items.addAll(list);
    }

    /**
     * Returns the same fixed DRM session manager for every media item; the item is not looked at.
     */
    @Override
    public final com.google.android.exoplayer2.drm.DrmSessionManager createDrmSession(com.google.android.exoplayer2.MediaItem item) {
        return (com.google.android.exoplayer2.drm.DrmSessionManager)this.target;
    }

    /**
     * Mode 19 loads the items into the session's player queue; every other mode finishes one
     * pending load and delivers the finished loads in request order.
     */
    @Override
    public final void onItemsLoaded(MediaInfoStore.QueueItem[] object) {
        switch (mode) {
            case 19: {
                MediaSession2 mediaSession2 = (MediaSession2) target;
                int notificationId = MediaSession2.NOTIFICATION_ID;
                DeferredAction task = new DeferredAction(mediaSession2, 24);
                // The listener is attached before the queue changes, so it sees the update that
                // setItems triggers.
                QueueReadyListener listener = new QueueReadyListener(mediaSession2, task);
                mediaSession2.player.addListener(listener);
                // Replaces the queue with the loaded items, starting at index 0 and position 0.
                mediaSession2.queue.setItems(object, 0, 0L);
                break;
            }
            case 20:
            default: {
                MediaSession2.PendingLoad playAfterInitTask = (MediaSession2.PendingLoad) target;
                // Marks this load done first, so the drain loop below can deliver it when it
                // reaches the head.
                playAfterInitTask.items = object;
                playAfterInitTask.ready = true;
                MediaSession2 session = playAfterInitTask.owner;
                // Delivers from the head of the queue until it meets a load that is not ready;
                // with loads A, B, C, finishing B alone delivers nothing, then finishing A
                // delivers A and B and stops at C.
                while (true) {
                    ArrayDeque<MediaSession2.PendingLoad> queue = session.pendingLoads;
                    if(queue.isEmpty()) {
                        break;
                    }
                    MediaSession2.PendingLoad task = queue.getFirst();
                    boolean success;
                    if (task.ready) {
                        task.callback.onItemsLoaded(task.items);
                        success = true;
                    } else {
                        success = false;
                    }
                    if (!success) {
                        break;
                    }
                    // The head is removed only after its callback has run.
                    queue.removeFirst();
                }
                break;
            }
        }
    }

    /**
     * Builds a new controller delegate on each call, wrapping the target notification's media
     * session.
     */
    @Override
    public final Object get() {
        MediaNotification mediaNotification = (MediaNotification)target;
        return new OperaMediaNotificationControllerDelegate(mediaNotification.mediaSession);
    }

    @Override
    public void onClicked() {
        switch (mode) {
            // Commits the download at once if storage permission is held; otherwise it asks for
            // the permission and passes along a request that carries the sheet.
            case 12: {
                SaveSheet sheet = (SaveSheet) target;
                BrowserActivity2 activity = sheet.browser;
                if (PackageUtils.hasStoragePermission(activity)) {
                    sheet.commitDownload(true);
                } else {
                    PermissionHelper.requestPermission(activity.windowHelper, "android.permission.WRITE_EXTERNAL_STORAGE", new DownloadPermissionRequest(sheet, true));
                }
                return;
            }
            case 26:
                ((SettingsListFragment) target).commitPendingChoice();
                return;
            // Other modes disconnect this device; without a sign-in manager the callback gets
            // false right away.
            default: {
                Fragment fragment = (ConnectedDevicesFragment) target;
                SyncManager syncManager = OperaApplication.fromContext(fragment.getContext()).getTouchDispatcher();
                DisconnectCallback callback = new DisconnectCallback(fragment, 7);
                SignInManager signInManager = syncManager.getAuthHelper();
                if (signInManager == null) {
                    callback.onResult2(Boolean.FALSE);
                } else {
                    // Hands the callback to a new DeviceTokenSignIn on the sign-in manager.
                    signInManager.new DeviceTokenSignIn(callback);
                }
                return;
            }
        }
    }

    /**
     * Passes the new address on to fieldState when one is set, then always refreshes the data
     * source.
     */
    @Override
    public void onAdded(String string) {
        AutofillAddressSaver autofillAddressSaver = (AutofillAddressSaver)target;
        int n = AutofillAddressSaver.DEFAULT_FLAGS;
        AddressCallback addressCallback = autofillAddressSaver.fieldState;
        if (addressCallback != null) {
            addressCallback.onAdded(string);
        }
        autofillAddressSaver.dataSource.refresh(OrdinalFlag.VALUE_0);
    }

    /**
     * Cancels the pending call and clears the field, so a second cancel finds null and does
     * nothing.
     */
    @Override
    public void onCancel() {
        RequestHolder request = (RequestHolder)target;
        Call call = request.call;
        if (call != null) {
            call.cancel();
            request.call = null;
        }
    }

    /**
     * Opens the favorite through the shared favorites service; the context is unused.
     */
    @Override
    public void execute(Context context, FavoriteItem favoriteItem) {
        AppServices.getFavorites().open(favoriteItem);
    }

    /**
     * True only when the target ranges are exactly all pages (one range from 0 to
     * Integer.MAX_VALUE) and the argument's ranges run without gaps from page 0.
     */
    @Override
    public boolean test(Object object) {
        PageRange[] lhs = (PageRange[]) target;
        PageRange[] rhs = (PageRange[]) object;
        int n = SaveAsPdfFragment2.DEFAULT_VALUE;
        boolean bl = lhs.length == 1
                && lhs[0].getStart() == 0
                && lhs[0].getEnd() == Integer.MAX_VALUE;

        if (!bl) {
            return false;
        } else {
            int n2 = 0;
            PageRange[] arrpageRange = rhs;
            int n3 = arrpageRange.length;
            int n4 = 0;
            boolean bl2;
            // Each range must start one past the previous end: [0-2],[3-5] passes, [0-2],[4-5]
            // fails at the second range, and an empty array passes.
            do {
                bl2 = true;
                bl = false;
                if (n4 >= n3) break;
                PageRange pageRange = arrpageRange[n4];
                if (pageRange.getStart() != n2) {
                    bl2 = bl;
                    break;
                }
                n2 = pageRange.getEnd() + 1;
                ++n4;
            } while (true);

            return bl2;
        }
    }

    /**
     * Swaps the adapter's password source; passing the current source again is a no-op.
     */
    public void setEntries(Object object) {
        BasePasswordsSettingsFragment.PasswordsAdapter passwordsAdapter = (BasePasswordsSettingsFragment.PasswordsAdapter)target;
        PasswordSource passwordSource = (PasswordSource) object;
        if (passwordsAdapter.passwords != passwordSource) {
            passwordsAdapter.passwords = passwordSource;
            BasePasswordsSettingsFragment.AdapterListener adapterListener = passwordsAdapter.callback;
            // Detaches the old listener in both directions so it no longer refers to this adapter.
            if (adapterListener != null) {
                adapterListener.adapter = null;
                passwordsAdapter.callback = null;
            }
            // A null source clears the list; otherwise the list is rebuilt from a copy of getAll
            // and the promotion item is updated.
            if (passwordSource == null) {
                passwordsAdapter.filteredItems = null;
            } else {
                passwordsAdapter.filteredItems = new ArrayList<>(passwordsAdapter.passwords.getAll());
                passwordsAdapter.updatePromotionItem(true);
            }
            passwordsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CheckBox checkBox) {
        CaptureDevicesDialog captureDevicesDialog = (CaptureDevicesDialog)target;
        // Records the checkbox state in the dialog's remember-choice field.
        captureDevicesDialog.rememberChoice = checkBox.isChecked();
    }


    /**
     * Kind 29 (WelcomeActivity's EULA overlay, its onDismiss): the overlay the stack showed went
     * away, so the stack holds no overlay any more.
     */
    @Override
    public void run() {
        ((FragmentStack) this.target).overlay = null;
    }

    /**
     * A (target, kind) result callback. Kind 7 (ConnectedDevicesFragment's disconnect of all devices,
     * SignInManager.DeviceTokenSignIn's reset of the flow): on success this device's flow credentials
     * are cleared, so the device list empties; on failure the generic failure message shows and
     * nothing changes (as the sync settings' reset, ResultHandler kind 7).
     */
    public static final class DisconnectCallback implements Callback<Boolean> {
        /**
         * The ConnectedDevicesFragment that receives the result.
         */
        public final Object target;
        /**
         * Stored but not read by onResult2.
         */
        public final int kind;

        public DisconnectCallback(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }

        /**
         * Clears flow credentials on success, and shows a long failure toast otherwise.
         */
        @Override
        public final void onResult2(Boolean success) {
            ConnectedDevicesFragment fragment = (ConnectedDevicesFragment) target;
            // A fragment without a context is detached, so the result is dropped.
            if (fragment.getContext() == null) {
                return;
            }
            if (success) {
                OperaApplication.fromContext(fragment.getContext()).getTouchDispatcher().clearCredentials();
            } else {
                android.widget.Toast.makeText(fragment.getContext(), R.string.generic_failure_dialog_title, android.widget.Toast.LENGTH_LONG).show();
            }
        }
    }
}
