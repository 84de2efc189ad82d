/*
 * Routes one asynchronous result to one of many unrelated handlers, chosen by the kind number
 * fixed at construction. Each instance pairs a target object with a kind, and onResult2 casts the
 * target, and usually the result, to the types that kind expects, so a target or result of the
 * wrong type throws ClassCastException. Some kinds act on the result, while others ignore it and
 * only call into the target. Neither field changes after construction, so one instance dispatches
 * the same way on every call.
 */
package unnamed;

import J.N;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.android.account.auth.OperaAuthPortalActivity;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.feed.FeedEnabledWatcher;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedPagerAdapter;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.privacy_monitor.SiteIdentityPage;
import com.opera.android.touch.TouchApi;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.FlowPairFragment;
import com.opera.android.touch.PairingCodeController;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.android.touch.TouchDevices;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet2.WalletInitializer2;
import com.opera.api.Callback;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.common.ResourceRequestBody;

public final class CallbackDispatcher5 implements Callback {
    /**
     * Selects the branch in onResult2: values 0 to 17 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object result) {
        int kind = this.kind;
        okhttp3.FormBody body = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    OperaAuthPortalActivity activity = (OperaAuthPortalActivity) target;
                    RequestData request = (RequestData) result;
                    // The mode check makes the load run once. The first result sets mode to 3, so
                    // later results and results that arrive while the activity is finishing are
                    // dropped.
                    if (!activity.isFinishing() && activity.mode != 3) {
                        activity.showProgress(false);
                        activity.mode = 3;
                        NavigationController controller = activity.getContents().getNavigationController();
                        LoadRequest params;
                        // With no form fields the request is built as a plain load. Otherwise the
                        // form body is taken from the request and its bytes are attached below.
                        if (request.formFields.isEmpty()) {
                            params = new RetryableError(request.url, 0);
                        } else {
                            // form fields are sent as a POST body
                            params = new RetryableError(request.url, 7);
                            params.loadType = 1;
                            body = (okhttp3.FormBody) request.body();
                        }
                        HashMap<String, String> headers = new HashMap<>();
                        // Headers go into a HashMap, so if two headers share a name only the later
                        // one survives.
                        for (Pair4 header : request.headers) {
                            headers.put((String) header.first, (String) header.second);
                        }
                        // Content-Type is put after the copied headers, so it replaces a copied
                        // header spelled exactly "Content-Type". A header with different casing
                        // stays as a second entry.
                        if (body != null) {
                            headers.put("Content-Type", body.contentType().toString());
                        }
                        params.headers = headers;
                        if (body != null) {
                            okio.Buffer buffer = new okio.Buffer();
                            try {
                                // An IOException here is swallowed, so the body attached below
                                // holds whatever bytes were written before the failure.
                                body.writeTo(buffer);
                            } catch (IOException e) {}
                            // loadType is set to 1 again only when a native body was created; the
                            // form branch above has already set it once.
                            if ((params.requestBody = ResourceRequestBody.createFromEncodedNativeForm(N.MugoAW_d(buffer.readByteArray()))) != null) {
                                params.loadType = 1;
                            }
                        }
                        controller.q(params);
                    }
                    return;
                }
            case 1:
                {
                    AutofillManager manager = (AutofillManager) target;
                    List list = (List) result;
                    // Each address is removed by its GUID. An empty list removes nothing.
                    for (Address address : (List<Address>) list) {
                        manager.removeAddress(address.getGuid());
                    }
                    return;
                }
            case 2:
                {
                    RequestDispatcher.PendingRequest request = (RequestDispatcher.PendingRequest) target;
                    Either outcome = (Either) result;
                    // Only a Right carries items, and they are appended to the request's collected
                    // results.
                    if (outcome instanceof Either.Right) {
                        List items = (List) ((Either.Right) outcome).value;
                        request.results.addAll((Collection) items);
                    } else {
                        // a failure adds nothing, the request still completes
                        if (!(outcome instanceof Either.Left)) {
                            // An outcome that is neither Right nor Left throws here, and the
                            // completion gate below is then never run.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    request.completionGate.run();
                    return;
                }
            case 3:
                {
                    FeedPagerAdapter adapter = (FeedPagerAdapter) target;
                    FeedPage page = (FeedPage) result;
                    // The page is flagged removed in every case. Only a page whose category id is
                    // "topnews" also clears the watcher's feed page.
                    page.setRemoved(true);
                    FeedEnabledWatcher watcher = adapter.feedWatcher;
                    if (page.category.getId().equals("topnews")) {
                        watcher.setFeedPage(null);
                    }
                    return;
                }
            case 4:
                {
                    // The result is ignored; this kind only forwards to the action's secondary
                    // click.
                    SyncHintCard.SyncHintAction action = (SyncHintCard.SyncHintAction) target;
                    action.onSecondaryClick();
                    return;
                }
            case 5:
                {
                    SiteIdentityPage page = (SiteIdentityPage) target;
                    // The badges-link event is reported before the page is opened, and the result
                    // is not read.
                    page.eventSink.report(PrivacyMonitorAction.BADGES_LINK);
                    BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest("https://security.webclient.example/security-badges/", DeepLinkRouter.Link, false);
                    // The request uses IF_DIRTY mode at position 0 and is posted as a new task
                    // rather than navigated directly.
                    request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                    request.position = 0;
                    NewsFeedUtils.postNewTask(request);
                    return;
                }
            case 6:
                ItemListLoader.onLoaded((ItemListLoader) target, (List) result);
                return;
            case 7:
                {
                    SyncSettingsFragment presenter = (SyncSettingsFragment) target;
                    Boolean success = (Boolean) result;
                    // A true result shows the confirmation text with 2500, and false shows the
                    // generic failure title with 5000. A null Boolean throws on unboxing.
                    presenter.showSnackbar(success.booleanValue() ? R.string.resend_link_confirmation_success
                            : R.string.generic_failure_dialog_title, success.booleanValue() ? 2500 : 5000);
                    return;
                }
            case 8:
                {
                    PersonalDataSettingsFragment fragment = (PersonalDataSettingsFragment) target;
                    Drawable drawable = (Drawable) result;
                    androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    // only touch the view once its lifecycle has been created
                    if (owner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                        // Otherwise the drawable is not applied to the avatar.
                        fragment.getBinding().settingsAccountAvatar.setImageDrawable(drawable);
                    }
                    return;
                }
            case 9:
                {
                    FavoriteFolder.FolderListener observer = (FavoriteFolder.FolderListener) target;
                    FavoriteFolder folder = (FavoriteFolder) result;
                    // Here the result is the folder and the target is the listener, which is
                    // unregistered from that folder.
                    folder.folderListeners.remove(observer);
                    return;
                }
            case 10:
                {
                    ListPresenter.Adapter adapter = (ListPresenter.Adapter) target;
                    // The list is replaced by reference, not copied, before the adapter is told
                    // its items changed.
                    adapter.items = (List) result;
                    adapter.notifyItemsChanged();
                    return;
                }
            case 11:
            case 12:
                // The material library's own Chip / TextInputLayout color-list listeners (its
                // internal fields); nothing in the app makes these kinds.
                return;
            case 13:
                SyncMessageHandler.clearAndFail((SyncMessageHandler) target, (Long) result);
                return;
            case 14:
                {
                    PairingCodeController controller = (PairingCodeController) target;
                    String deviceId = (String) result;
                    // Only a controller in state 3 reacts. It drops back to state 0 with no
                    // pending call first, so a repeated result does nothing.
                    if (controller.state == 3) {
                        controller.state = 0;
                        controller.pendingCall = null;
                        DelayedTask sequence = controller.verifySequence;
                        PairingCodeController.PairingCodeListener listener = controller.sheetCallback;
                        // A null device id cancels the verify sequence and shows error 2.
                        if (deviceId == null) {
                            sequence.cancel();
                            ((FlowPairFragment) listener).showError(2);
                        } else {
                            FlowPairFragment fragment = (FlowPairFragment) listener;
                            fragment.pairState = 1;
                            fragment.errorText = null;
                            fragment.refreshViews();
                            SyncManager session = controller.session;
                            TouchApi.Device device;
                            TouchDevices.DeviceInfoImpl info;
                            // The device is looked up only when the session's pairing state is at
                            // least 2. The info records whether the device's id equals the locally
                            // stored "device_id" preference.
                            if (session.getPairingState() >= 2 && (device = session.findDevice(deviceId)) != null) {
                                String ownId = session.prefs.get().getString("device_id", null);
                                info = new TouchDevices.DeviceInfoImpl(device, device.getId().equals(ownId));
                            } else {
                                info = null;
                            }
                            // An unknown device is removed from the session, the sequence is
                            // cancelled and error 3 is shown.
                            if (info == null) {
                                session.removeDevice(deviceId);
                                sequence.cancel();
                                fragment.showError(3);
                            } else {
                                // six digit confirmation code derived from the device key
                                String code = String.valueOf(N.Mmz54ji0(info.info.getPublicKey().getEncoded())).substring(0, 6);
                                // State 4 is set before the confirmation task is built. The
                                // callback carries kind 3 and the device id, and the fragment runs
                                // the task now or queues it.
                                controller.state = 4;
                                controller.pendingCall = null;
                                String name = info.getName();
                                SwitchCallback2 callback = new SwitchCallback2(controller, 3, deviceId);
                                fragment.runOrQueue(new PairingConfirmTask(fragment, code, name, callback, 0));
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    FlowMessenger messenger = (FlowMessenger) target;
                    // The result is ignored, and the messenger is sent the same fixed arguments
                    // each time.
                    messenger.send(Long.MIN_VALUE, "", "", "", null, "", "", false);
                    return;
                }
            case 16:
                {
                    SyncManager.CancellableHolder holder = (SyncManager.CancellableHolder) target;
                    CodedError error = (CodedError) result;
                    MyFlowFragment.UploadTracker listener = holder.flowCancel;
                    // With no upload tracker attached the error is dropped; otherwise the tracker
                    // shows the upload failure.
                    if (listener != null) {
                        error.getMessage();
                        listener.showUploadFailed();
                    }
                    return;
                }
            case 17:
                {
                    OnChainResolver.AddressRequest request = (OnChainResolver.AddressRequest) target;
                    // A finished request is left alone. Otherwise a zero TTL is stored as a
                    // Uint64, and delivery happens only once an address is also present.
                    if (!request.done) {
                        BigInteger ttl = BigInteger.ZERO;
                        // Uint64 holds only values in [0, 2^64)
                        if (ttl.signum() < 0 || ttl.compareTo(BigInteger.ONE.shiftLeft(64)) >= 0) {
                            throw new IllegalArgumentException();
                        }
                        request.ttl = new RemoteType.Uint64(ttl);
                        if (request.address != null) {
                            request.deliver();
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind not matched above lands here and expects a WalletInitializer2
                    // target.
                    WalletInitializer2 initializer = (WalletInitializer2) target;
                    WalletModule migrator = (WalletModule) result;
                    // Only state 1 starts the migration. Moving to state 2 first makes any later
                    // result skip it.
                    if (initializer.state == 1) {
                        initializer.state = 2;
                        // The migrator gets a result callback of kind 26 and a separate migration
                        // callback, both bound to the initializer.
                        migrator.migrateIfNeeded((Callback) new ResultCallbackBase(initializer, 26), new MigrationCallback(initializer));
                    }
                    return;
                }
        }
    }
}
