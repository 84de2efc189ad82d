package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.Button;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.GeneralPrefs;
import com.opera.android.StartupTask;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.AdsFacade;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.ofeed.OfeedMetadataCollector;
import com.opera.android.oauth2.TokenProviderHolder;
import com.opera.android.utilities.ObservableStore;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.api.Callback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

/**
 * Routes one async result to one of many handlers, chosen by kind. Target and param must have the
 * types the matching case casts to, or a ClassCastException is thrown. Kind 16 and any kind above
 * 26 fall through to the default branch.
 */
public final class ResultRouter implements Callback {

    public final int kind;
    public final Object target;
    public ResultRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object param) {
        switch (kind) {
            // Kinds 0 (StartupTask), 2 (AdRequestLoader/AdPlacementConfig/the SDK factories), 11
            // (TokenProviderHolder/OperaAccessTokenProvider), 12 (AccountSyncState/SyncStateSource), 15
            // (SearchProviderLoader), 17 (SuggestedSitesModel/SiteFilters), 18 (ShoppingData), 25
            // (AutofillAddressAndCardStorageTracker) and 26 (AutofillLoader) have no maker in the tree or the
            // first commit: they went with their missing classes.
            case 1: {
                ((JsonReaderHandler) target).handle((JsonObjectWrapper) param);
                break;
            }
            case 3: {
                BackupHelper.BackupRestoreController controller = (BackupHelper.BackupRestoreController) target;
                byte[] encrypted = (byte[]) param;
                // The encrypted value is stored Base64 with NO_WRAP, so the saved string is one
                // line with no line breaks.
                ViewInflater.putString((SharedPreferences)
                        controller.prefsSupplier.get(), "k",
                        Base64.encodeToString(controller.keyProvider.get().encrypt(encrypted, false, false), Base64.NO_WRAP));
                break;
            }
            case 4: {
                RequestTracker.PendingRequest request = (RequestTracker.PendingRequest) target;
                Either result = (Either) param;
                if (result instanceof Either.Right) {
                    List configs = Collections.singletonList((OnboardingConfig) ((Either.Right) result).value);
                    Either.Right eitherConfig = new Either.Right<>(configs);
                    // Removed from the tracker before the callback runs, so the callback sees the
                    // request as no longer pending.
                    request.outer.pendingRequests.remove(request);
                    request.callback.onResult2(eitherConfig);
                } else if (result instanceof Either.Left) {
                    Unit kotlinUnit = (Unit) ((Either.Left) result).value;
                    DefaultBrowserListener listener = new DefaultBrowserListener(request, 11);
                    RequestQueue.Request queued = request.request;
                    // Counts one run per queued result plus the three run() calls made directly
                    // below. With 2 results the count is 5.
                    CompletionGate actionInvoker = new CompletionGate(
                            queued.results.size() + 3,
                            listener);
                    String deviceId = (String) kotlin.collections.CollectionsKt.singleOrNull(queued.deviceIds);
                    RequestTracker tracker = request.outer;
                    if (deviceId != null) {
                        tracker.repository.onDeviceId(deviceId);
                    }
                    actionInvoker.run();
                    for (ResultData action : queued.results) {
                        tracker.dispatcher.dispatch(queued.scope, action, actionInvoker);
                    }
                    tracker.mapper.invoke(queued.payload);
                    actionInvoker.run();
                    if (queued.updateNeeded) {
                        tracker.onUpdate.invoke();
                    }
                    actionInvoker.run();
                } else {
                    // Either has only Right and Left here. Any other subtype is rejected.
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }
            case 5: {
                RequestDispatcher.PendingRequest pending = (RequestDispatcher.PendingRequest) target;
                Either result = (Either) param;
                if (result instanceof Either.Right) {
                    OnboardingConfig config = (OnboardingConfig) ((Either.Right) result).value;
                    pending.results.add(config);
                } else if (result instanceof Either.Left) {
                    ResultData data = (ResultData) ((Either.Left) result).value;
                    pending.pendingItems.add(data);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Runs once per result, on success and on failure alike.
                pending.completionGate.run();
                break;
            }
            case 6: {
                ItemViewHolder2 holder = (ItemViewHolder2) target;
                FeedPage view = (FeedPage) param;
                view.adapter.onViewRecycled(holder);
                break;
            }
            case 7: {
                Button button = (Button) target;
                Boolean enabled = (Boolean) param;
                // Unboxing means a null param throws here.
                button.setEnabled(enabled);
                break;
            }
            case 8: {
                OfeedMetadataCollector collector = (OfeedMetadataCollector) target;
                ShareInfo shareInfo = (ShareInfo) param;
                OfeedManager manager = collector.ofeedSession;
                // Updates are dropped while no session exists.
                if (manager != null) {
                    manager.sendUpdate(shareInfo);
                }
                break;
            }
            case 9: {
                String location = (String) param;
                BrowserNavigator.NavigationRequest request2 = BrowserNavigator.createRequest(location, DeepLinkRouter.MyFlow, false);
                request2.setUserInitiated(true);
                // Opens in the same disposition as the last active tab and counts as a user
                // action.
                request2.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
                NewsFeedUtils.postNewTask(request2);
                break;
            }
            case 10: {
                JsonRpcClient client = (JsonRpcClient) target;
                String data = (String) param;
                JsonRpcClient.onData(client, data);
                break;
            }
            case 13: {
                VpnLocationController controller = (VpnLocationController) target;
                VpnLocation location = (VpnLocation) param;
                // An automatic location is recorded only when it is the current selection.
                if (location.automatic && !location.equals(controller.selectedLocation)) {
                    break;
                }
                // Removing before the insert at index 0 keeps each location once. For example,
                // recent [A,B,C] then picking B gives [B,A,C].
                controller.recentLocations.remove(location);
                controller.recentLocations.add(0, location);
                // Keeps at most 3 entries. Picking D after [B,A,C] gives [D,B,A].
                while (controller.recentLocations.size() > 3) {
                    List<VpnLocation> list = controller.recentLocations;
                    list.remove(list.size() - 1);
                }
                GeneralPrefs prefs = GeneralPrefs.getInstance(controller.context);
                List<VpnLocation> list2 = controller.recentLocations;
                // Stored as one string with values separated by ';'.
                String join = TextUtils.join(String.valueOf(';'), Lists.transform(list2, new ValueExtractor(2)::apply));
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putString("settings.vpn.location.recently_used", join);
                editor.apply();
                break;
            }
            case 14: {
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) target;
                Boolean isPremium = (Boolean) param;
                // Unboxing means a null param throws here.
                if (isPremium) {
                    vpnSettingsFragment.restorePurchaseHandler.restore();
                }
                break;
            }
            case 19: {
                Chip chip = (Chip) target;
                ColorStateList colors = (ColorStateList) param;
                // Nothing happens when the chip has no drawable or the colors are unchanged.
                chip.setChipStrokeColor(colors);
                break;
            }
            case 20: {
                TextInputLayout layout = (TextInputLayout) target;
                ColorStateList colors = (ColorStateList) param;
                // Nothing happens when the colors are unchanged.
                layout.setHintTextColor(colors);
                break;
            }
            case 21: {
                HostPairingSession session = (HostPairingSession) target;
                String error = (String) param;
                // The pending call is cleared before the session fails.
                session.pendingCall = null;
                session.fail(2, error);
                break;
            }
            case 22: {
                SyncMessageHandler.clearAndFail((SyncMessageHandler) target, (Long) param);
                break;
            }
            case 23: {
                SyncManager.CancellableHolder holder = (SyncManager.CancellableHolder) target;
                String error = (String) param;
                // Upload failure is shown only when a flow listener is attached.
                if (holder.flowCancel != null) {
                    holder.flowCancel.showUploadFailed();
                }
                break;
            }
            case 24: {
                SignInManager.ConnectionSignIn signIn = (SignInManager.ConnectionSignIn) target;
                ObjectMergeOperation event = (ObjectMergeOperation) param;
                // Any merge event reports sign-in as failed.
                signIn.complete(Boolean.FALSE);
                break;
            }
            // Also receives every kind that has no case above.
            default: {
                ObservableStore.Listener store = (ObservableStore.Listener) target;
                ObservableStore.Entry value = (ObservableStore.Entry) param;
                ((StoreListener) store).onEntry(value);
                break;
            }
        }
    }
}
