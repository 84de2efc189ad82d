/*
 * Routes one result callback to many unrelated handlers. Each instance pairs a target object with
 * a case id, and onResult2 picks its branch by that id, casting both the target and the incoming
 * result to the types that branch expects. Cases 0 through 25 each have their own branch; any
 * other id falls to the default, which treats the result as a bind listener and attaches the
 * target. Instances share no state, so the one rule callers must keep is that the target and every
 * later result match the types of the chosen case, or the casts throw ClassCastException.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.Sets;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.GeneralPrefs;
import com.opera.android.billing.BillingManager;
import com.opera.android.billing.PurchaseManager;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.OverlayView;
import com.opera.android.downloads.FilterChipsController;
import com.opera.android.favorites.SuggestedFavoritesController;
import com.opera.android.feed.ContinueOnBookingCarousel;
import com.opera.android.tabui.TabThumbnailManager;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.QrScanFragment;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.TouchApi;
import com.opera.android.touch.TouchDevices;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnSettingsStore;
import com.opera.api.Callback;

import java.security.PrivateKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.functions.Function1;

public final class SwitchCallback5 implements Callback {
    /**
     * Fixed at construction; it selects which branch of onResult2 handles every result this
     * instance receives.
     */
    public final int caseId;
    /**
     * Cast anew on each call to the type the chosen case needs, so it must match that case.
     */
    public final Object target;

    public SwitchCallback5(Object target, int switchCaseId) {
        this.caseId = switchCaseId;
        this.target = target;
    }

    @Override
    public final void onResult2(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Unregisters the interceptor held as target from the coordinator passed in as the
                // result.
                DownloadCoordinator.DownloadInterceptor interceptor = (DownloadCoordinator.DownloadInterceptor) this.target;
                ((DownloadCoordinator) obj).interceptors.remove(interceptor);
                return;
            }

            case 1: {
                AccountManager2 accountManager2 = (AccountManager2) this.target;
                List<LinkedAccounts.Entry> accountEntries = (List<LinkedAccounts.Entry>) obj;
                // A null list leaves the stored account type unchanged.
                if (accountEntries == null) {
                    accountManager2.getClass();
                } else if (accountManager2.getAccountType().getValue() >= StepType.TYPE_THREE.getValue()) {
                    // Types 3 to 6 are the social sign-ins (facebook, google, twitter, vk).
                    boolean empty = accountEntries.isEmpty();
                    // This branch runs only when the current type's value is at least
                    // TYPE_THREE's. An empty list then resets account_type to 2; otherwise the
                    // provider of one chosen entry sets the new value.
                    LazyValue preferences = accountManager2.mPrefs;
                    if (empty) {
                        SharedPrefsUtils.putInt((SharedPreferences) preferences.get(), "account_type", 2);
                    } else {
                        LinkedAccounts.Entry entry;
                        // A single entry is used directly. With several, the first whose display
                        // name or email equals the pun id wins; for example, entries a and b where
                        // b's email equals the pun id pick b.
                        if (accountEntries.size() == 1) {
                            entry = accountEntries.get(0);
                        } else {
                            LinkedAccounts.Entry match = null;
                            String punId = accountManager2.getPunId();
                            if (punId != null) {
                                for (LinkedAccounts.Entry candidate : accountEntries) {
                                    if (!TextUtils.equals(candidate.displayName, punId) && !TextUtils.equals(candidate.email, punId)) {
                                        continue;
                                    }
                                    match = candidate;
                                    break;
                                }
                            }
                            // With no pun id, or no entry matching it, the first entry is used.
                            entry = match == null ? accountEntries.get(0) : match;
                        }
                        // Store the sign-in provider as its account type code
                        String providerId = entry.providerId;
                        // Example: a chosen entry with providerId vk stores 6, while an unlisted
                        // provider leaves account_type as it was.
                        switch (providerId) {
                            case "google":
                                SharedPrefsUtils.putInt((SharedPreferences) preferences.get(), "account_type", 4);
                                break;
                            case "twitter":
                                SharedPrefsUtils.putInt((SharedPreferences) preferences.get(), "account_type", 5);
                                break;
                            case "vk":
                                SharedPrefsUtils.putInt((SharedPreferences) preferences.get(), "account_type", 6);
                                break;
                            case "facebook":
                                SharedPrefsUtils.putInt((SharedPreferences) preferences.get(), "account_type", 3);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }

            // Hands the wrapper result to the target handler.
            case 2:
                ((JsonReaderHandler) this.target).handle((JsonObjectWrapper) obj);
                return;

            case 3: {
                PageLoadTracker pageLoadTracker = (PageLoadTracker) this.target;
                FeedItemData feedItemData = (FeedItemData) obj;
                // Every registered listener gets the same loaded item, in iteration order; with no
                // listeners the case returns at once.
                Iterator<LoadTask> iterator = pageLoadTracker.listeners.iterator();
                while (true) {
                    Iterator<LoadTask> observerIterator = iterator;
                    if (!observerIterator.hasNext()) {
                        return;
                    }
                    observerIterator.next().onLoaded(feedItemData);
                }
            }

            case 4: {
                NetworkWatcher networkWatcher = (NetworkWatcher) this.target;
                Boolean connected = (Boolean) obj;
                networkWatcher.getClass();
                // Unboxing means a null result throws NullPointerException before the registry is
                // touched.
                boolean isConnected = connected;
                NetworkWatcher.NetworkCallback callback = networkWatcher.callback;
                NetworkWatcher.Registry registry = networkWatcher.registry;
                // True registers the watcher's callback with the registry's observers, and false
                // unregisters it.
                if (isConnected) {
                    registry.observers.addObserver(callback);
                } else {
                    registry.observers.removeObserver(callback);
                }
                return;
            }

            case 5: {
                CarouselRefreshController carouselRefreshController = (CarouselRefreshController) this.target;
                CacheKey4 tabGroup = (CacheKey4) obj;
                // The handler is built around both the controller and the key, and events for that
                // key are loaded with the Any query.
                SessionStateHandler sessionStateHandler = new SessionStateHandler(carouselRefreshController, tabGroup);
                carouselRefreshController.listener.loadEvents(tabGroup, EventStore.EventQuery.Any.INSTANCE, sessionStateHandler);
                return;
            }

            case 6: {
                OverlayView overlayView = (OverlayView) this.target;
                OverlayView.Mode mode = (OverlayView.Mode) obj;
                // Redraws only when the reported mode equals the overlay's current mode; reports
                // of any other mode are ignored.
                if (overlayView.mode == mode) {
                    overlayView.invalidate();
                }
                return;
            }

            // Passes the result set to the chips controller to update which chips are visible.
            case 7:
                ((FilterChipsController) this.target).updateChipVisibility((Set) obj);
                return;

            case 8: {
                SuggestedFavoritesController suggestedFavoritesController = (SuggestedFavoritesController) this.target;
                // Example: an order change from 0 to 2 stores 2 and reloads; 2 to 3 stores 3
                // without reloading; an equal value changes nothing.
                int newOrder = (Integer) obj;
                int sortOrder = suggestedFavoritesController.sortOrder;
                if (newOrder != sortOrder) {
                    // The old value must be read before it is overwritten, because the reload
                    // depends on whether it was 0.
                    boolean wasOrderZero = sortOrder == 0;
                    suggestedFavoritesController.sortOrder = newOrder;
                    if (wasOrderZero) {
                        suggestedFavoritesController.reloadFavorites();
                    }
                }
                return;
            }

            case 9: {
                ContinueOnBookingCarousel.HotelCarouselViewHolder hotelCarouselViewHolder = (ContinueOnBookingCarousel.HotelCarouselViewHolder) this.target;
                String title = (String) obj;
                // The string result becomes the holder's subtitle.
                hotelCarouselViewHolder.setSubtitle(title);
                return;
            }

            case 10: {
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                boolean replaceTab = (Boolean) obj;
                // With no active tab nothing happens, not even the UI update.
                Tab tab = browserActivity.tabManager.activeTab;
                if (tab != null) {
                    // A blank page is neither replaced nor sent to the tab UI, but updateUi(1)
                    // still runs for it.
                    if (!UrlUtils.isBlank(tab.getUrl())) {
                        if (replaceTab) {
                            // The replacement tab comes from the tab factory for the TabUI deep
                            // link and takes the old tab's place in the tab manager.
                            com.opera.android.browser.BrowserTab newTab = browserActivity.getTabFactory().createTab(false, DeepLinkRouter.TabUI);
                            browserActivity.tabManager.replaceTab(tab, newTab, true);
                        } else {
                            ArrayUtils.openTabUi(tab);
                        }
                    }
                    browserActivity.updateUi(1);
                }
                return;
            }

            case 11: {
                PremiumSubscriptionSheet premiumSubscriptionSheet = (PremiumSubscriptionSheet) this.target;
                BillingManager.Request request = (BillingManager.Request) obj;
                premiumSubscriptionSheet.getClass();
                // The sheet is handed to the request as the object it runs against.
                request.run(premiumSubscriptionSheet);
                return;
            }

            case 12: {
                Controller controller = (Controller) this.target;
                PurchaseManager.Request request = (PurchaseManager.Request) obj;
                // Cleared before the request runs, so anything the request stores here during run
                // is kept.
                controller.pendingPurchase = null;
                request.run(controller);
                return;
            }

            case 13: {
                RateFlow purchaseFlow = (RateFlow) this.target;
                Boolean accepted = (Boolean) obj;
                RateFlow.Listener listener = purchaseFlow.listener;
                // True maps to ACCEPT and false to a null choice; a null result throws on
                // booleanValue.
                Choice choice = accepted.booleanValue() ? Choice.ACCEPT : null;
                ((ChoiceHandler) listener).onChoice(choice, null, null);
                return;
            }

            // Forwards the Uri result unchanged to the wrapped callback.
            case 14:
                ((org.chromium.base.Callback) this.target).onResult((Uri) obj);
                return;

            case 15: {
                DelayedLaunchFragment delayedLaunchFragment = (DelayedLaunchFragment) this.target;
                // The result value is ignored; every call reports a cancelled launch to the
                // fragment's listener.
                delayedLaunchFragment.getListener().onLaunchCancelled();
                return;
            }

            case 16: {
                ListPresenter.ListStateHolder listStateHolder = (ListPresenter.ListStateHolder) this.target;
                // The items are replaced before notifyChanged, so observers see the new list.
                listStateHolder.items = (List) obj;
                listStateHolder.notifyChanged();
                return;
            }

            case 17: {
                SuggestionListAdapter.FavoritesViewHolder favoritesViewHolder = (SuggestionListAdapter.FavoritesViewHolder) this.target;
                // The new section index is set first, then onChanged is rerun with the live data's
                // current value, so the holder redraws for that section without waiting for a new
                // emission.
                favoritesViewHolder.sectionIndex = (Integer) obj;
                favoritesViewHolder.onChanged(favoritesViewHolder.sitesLiveData.getValue());
                return;
            }

            case 18: {
                TabThumbnailManager tabThumbnailManager = (TabThumbnailManager) this.target;
                TabThumbnailManager.ThumbnailBundle thumbnailBundle = (TabThumbnailManager.ThumbnailBundle) obj;
                tabThumbnailManager.getClass();
                // Stops observing this bundle's thumbnail cache (the observer bundleProvider added
                // when it made the bundle).
                thumbnailBundle.cache.observer.observers.removeObserver(tabThumbnailManager.observer);
                return;
            }

            case 19: {
                HostPairingSession hostPairingSession = (HostPairingSession) this.target;
                String token = (String) obj;
                // The previous pending call is dropped; the call returned by sendMessage at the
                // end becomes the new one.
                hostPairingSession.pendingCall = null;
                SignInManager signInManager = hostPairingSession.controller;
                // A missing passphrase becomes a null credential field in the request.
                PairingChannel.AuthCredential credential = signInManager.loadPassphrase();
                boolean signedIn = signInManager.isSignedIn();
                AccountManager2 accountManager = signInManager.accountManager;
                // The pun id is sent only while signed in; otherwise the field is null.
                String punId = !signedIn ? null : accountManager.getPunId();
                signInManager.syncManager.getClass();
                String[] dataTypes;
                // When FeatureFlags.isEnabled(1) is false, an empty type set is sent.
                if (!FeatureFlags.isEnabled(1)) {
                    dataTypes = new String[0];
                } else {
                    dataTypes = N.MeEAPUBl();
                }
                // The chosen type array is copied into a set sized for it; with no types the set
                // is empty.
                HashSet<String> syncedTypes = Sets.newHashSetWithExpectedSize(dataTypes.length);
                Collections.addAll(syncedTypes, dataTypes);
                // This is null rather than false when not signed in.
                Boolean hasPunAccount = !signInManager.isSignedIn() ? null : Boolean.valueOf(accountManager.hasPunAccount());
                SignInCallback signInCallback = new SignInCallback(hostPairingSession, 1);
                JsonObjectWrapper message = new JsonObjectWrapper();
                // The sign-in request goes under start_sync_data, and a SignInCallback created
                // with argument 1 and bound to this session is passed as the reply handler.
                message.putObject(PairingChannel.buildSignInRequest(token, credential != null ? PairingChannel.credentialToJson(credential) : null, punId, hasPunAccount,
                        syncedTypes), "start_sync_data");
                hostPairingSession.pendingCall = hostPairingSession.sendMessage(message, signInCallback, "SignInToSyncRequestMessage");
                return;
            }

            case 20: {
                Fragment fragment = (FlowSuccessFragment) this.target;
                View view = (View) obj;
                fragment.getClass();
                Context context = view.getContext();
                FragmentManager manager = fragment.getParentFragmentManager();
                String[] flowTags = {"flow-scan-intro", "flow-generate", "flow-code-verification",
                        "two-factor-authentication"};
                // Pop back to the first open flow step, or everything if none is open
                int index = 0;
                while (true) {
                    if (index >= 4) {
                        manager.popBackStack();
                        break;
                    }
                    String tag = flowTags[index];
                    if (manager.findFragmentByTag(tag) != null) {
                        manager.popBackStack(tag, 0);
                        break;
                    }
                    index++;
                }
                FragmentManager settingsManager = fragment.getParentFragmentManager();
                // popBackStack runs asynchronously, so this lookup still sees the stack as it was
                // before the pops above; if the settings fragment is there, the stack is also
                // popped back to it.
                if (settingsManager.findFragmentByTag("SyncSettingsFragment") != null) {
                    settingsManager.popBackStack("SyncSettingsFragment", 0);
                }
                new Bundle().putBoolean("show-snackbar", false);
                FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                // The settings fragment is then shown through a FragmentRequest on the view's
                // context, whether or not it was found above.
                FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(null, SyncSettingsFragment.class);
                new FragmentRequest(fragmentTarget, null, 2, 4099, null, false, Arrays.asList(options), false).showOn(context);
                return;
            }

            case 21: {
                Fragment fragment = (QrScanFragment) this.target;
                boolean succeeded = (Boolean) obj;
                fragment.getClass();
                // The success popup opens only on a true result, on the scan fragment's activity.
                if (succeeded) {
                    new FlowSuccessFragment().showPopup(fragment.getActivity());
                }
                return;
            }

            case 22: {
                SignInManager.AuthTask resultCallback = (SignInManager.AuthTask) this.target;
                // Completes the auth task with FALSE, whatever the result was.
                resultCallback.complete(Boolean.FALSE);
                return;
            }

            case 23: {
                TouchDevices touchDevices = (TouchDevices) this.target;
                TouchApi.ClientInfo clientInfo = (TouchApi.ClientInfo) obj;
                // The poll call is cleared first on every result, even on results skipped below.
                touchDevices.pollCall = null;
                // Clients whose app name is already in seenIds are skipped; a key is derived only
                // when both a matching device and a private key exist.
                if (!touchDevices.seenIds.contains(clientInfo.getAppName())) {
                    TouchApi.Device device = touchDevices.findDevice(clientInfo.getAppName());
                    PrivateKey privateKey = touchDevices.authProvider.getPrivateKey();
                    if (privateKey != null && device != null) {
                        SecretKeySpec sharedKey = null;
                        // A null from verifyAndDecrypt leaves sharedKey null and stores nothing;
                        // otherwise all returned bytes become an AES key.
                        byte[] keyBytes = TouchDevices.verifyAndDecrypt(clientInfo, device, privateKey);
                        if (keyBytes != null) {
                            sharedKey = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
                        }
                        if (sharedKey != null) {
                            touchDevices.storeSharedKey(sharedKey);
                        }
                    }
                }
                return;
            }

            case 24: {
                VpnController vpnController = (VpnController) this.target;
                ConnectRequest connectRequest = (ConnectRequest) obj;
                Context context = vpnController.appContext;
                GeneralPrefs generalPrefs = GeneralPrefs.getInstance(context);
                boolean vpnEnabled = generalPrefs.prefs.getBoolean("vpn.enabled", false);
                SharedPreferences sharedPreferences = generalPrefs.prefs;
                // The default applies only when the key is absent, where contains is false, so it
                // reduces to whether the settings version has the 4 bit set. Version 5 gives true
                // and version 3 gives false; a stored value always wins.
                boolean onlyInIncognito = sharedPreferences.getBoolean("vpn.enable_only_in_incognito",
                        sharedPreferences.contains("vpn.enable_only_in_incognito")
                        || (((VpnSettingsStore.Settings) VpnSettingsStore.getInstance(context).get()).version & 4L) != 0L);
                // Enabled needs both the capability and the preference.
                boolean enabled = vpnController.getCapabilities().vpnAllowed && vpnEnabled;
                // While a VPN is active, incognito-only is forced to false.
                boolean incognitoOnly = !vpnController.isVpnActive() ? onlyInIncognito : false;
                // The connect request from the result travels inside the new state.
                vpnController.updateState(new VpnController.VpnState(enabled, incognitoOnly, connectRequest));
                return;
            }

            // Passes the Uri result to the stored function and discards its return value.
            case 25:
                ((Function1) this.target).invoke((Uri) obj);
                return;

            default: {
                // Any id outside 0 to 25 lands here: the result is the bind listener, and the
                // target is what gets attached.
                Bindable bindable = (Bindable) this.target;
                ((BindingRegistry.Entry.BindListener) obj).onAttached(bindable);
                return;
            }
        }
    }
}
