/*
 * Routes one Callback result to one of twenty-three handlers, chosen by the integer kind given at
 * construction, and casts the stored target and the result to the types that case expects. Kinds 0
 * to 21 have their own cases; any other value falls to the default, which opens a wallpaper
 * preview for a gallery image. Most cases hand the result to a method of the target. The longer
 * cases do more: kind 19 resets pairing state and starts a key exchange, kind 8 opens navigation
 * requests for a messenger activity, and kind 3 updates items that have a name lookup entry. A
 * target or argument of the wrong type throws ClassCastException at the cast.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.BrowserContainer;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.continue_on_booking.OfferState;
import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.SyncHintCard;
import com.opera.android.messengers.MessengersActivity;
import com.opera.android.settings.EditPasswordFragment;
import com.opera.android.sheet.ExpandingBottomSheetCallback;
import com.opera.android.suggested_sites.SuggestedSitesFilter;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.android.touch.FlowPairFragment;
import com.opera.android.touch.PairingCodeController;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.android.touch.TouchApi;
import com.opera.android.touch.TouchDevices;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallpaper.GalleryImageCallback;
import com.opera.android.wallpaper.WallpaperGalleryController;
import com.opera.android.wallpaper.WallpaperPreviewFragment;
import com.opera.api.Callback;

import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class DispatchCallback5 implements Callback {
    /**
     * kind picks the case in onResult2. target is the object that case casts and acts on.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback5(Object target, int n) {
        kind = n;
        this.target = target;
    }

    @Override
    public final void onResult2(Object arg) {
        switch (kind) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) this.target;
                List usRouteIds = (List) arg;
                BrowserContainer bvContainer = activity.browserContainer;
                // Sets flag 8 on the browser container to the result of ViewFinder.matches on the
                // list with a FilterPredicate4 of kind 0. requestLayout then applies the change.
                bvContainer.setFlag(8, ViewFinder.matches(usRouteIds, new FilterPredicate4(0)));
                bvContainer.requestLayout();
            }
            return;
            case 1: {
                OperaApplication application = (OperaApplication) this.target;
                AppEvent event = (AppEvent) arg;
                int flags = OperaApplication.FLAGS_NONE;
                application.getClass();
                // Rather than handling the event inline, posts an AppTask of kind 7 carrying it to
                // the main thread.
                MainThread.post(new AppTask(application, 7, event));
            }
            return;
            case 2: {
                AutofillManager manager = (AutofillManager) this.target;
                List<CreditCard> creditCards = (List) arg;
                manager.getClass();
                // Removes each card by its guid; an empty list removes nothing.
                for (CreditCard card : creditCards) {
                    manager.removeCreditCard(card.getGuid());
                }
            }
            return;
            case 3: {
                CredentialNames lookup = (CredentialNames) this.target;
                PasswordSource source = (PasswordSource) arg;
                lookup.getClass();
                CallbackDispatcher8 dispatcher = new CallbackDispatcher8(1);
                // Only items whose name has an entry in the lookup map are passed on. Each one
                // goes to the N call together with the store, its position in source.items
                // (indexOf gives the first equal item), null, the mapped name and a shared
                // CallbackDispatcher8. commit runs once after the loop, even when nothing matched.
                for (FilterItem item : source.getItems()) {
                    String name = lookup.names.get(item.name);
                    if (name != null) {
                        int index = source.items.indexOf(item);
                        N.MjE4dyB7(source.store, index, null, name, dispatcher);
                    }
                }
                source.commit();
            }
            return;
            case 4: {
                CommandLine commandLine = (CommandLine) this.target;
                String value = (String) arg;
                ActivityWrapper scale = DisplayScale.densityScaleValue;
                // A null value leaves the command line untouched. Otherwise the value becomes the
                // force-device-scale-factor switch.
                if (value != null) {
                    commandLine.appendSwitchWithValue("force-device-scale-factor", value);
                }
            }
            return;
            case 5: {
                ContinueOnBookingManager manager = (ContinueOnBookingManager) this.target;
                OfferState.Status flowState = (OfferState.Status) arg;
                // In the HIDDEN state, offers are requested unconditionally with a TaskRunner4 of
                // kind 19. In any other state they are requested with a DeferredTaskRunner of kind
                // 14, and only when shouldShow returns true.
                if (flowState == OfferState.Status.HIDDEN) {
                    manager.getClass();
                    manager.requestOffers(new TaskRunner4(manager, 19));
                } else {
                    if (manager.shouldShow()) {
                        manager.requestOffers(new DeferredTaskRunner(manager, 14));
                    }
                }
            }
            return;
            case 6: {
                FeedPage feedPage = (FeedPage) this.target;
                Collection coll = (Collection) arg;
                // The adapter's items are replaced before refresh, so the refresh sees the new
                // collection.
                feedPage.adapter.replaceItems(coll);
                feedPage.refresh();
            }
            return;
            case 7: {
                SyncHintCard.SyncHintAction action = (SyncHintCard.SyncHintAction) this.target;
                Context context = (Context) arg;
                // Receiving any Context result triggers the action's primary-click handling.
                action.onPrimaryClick();
            }
            return;
            case 8: {
                MessengersActivity messengersActivity = (MessengersActivity) this.target;

                messengersActivity.getClass();

                Object obj = arg;
                // Any result that is not a BrowserNavigator is ignored.
                if (obj instanceof BrowserNavigator) {
                    BrowserNavigator navigator = (BrowserNavigator) obj;

                    boolean finishActivity = false;
                    // Opens one NavigationRequest per load request. Each request copies the
                    // navigator's domain verification setting, incognito mode and stats, plus its
                    // gray color and referrer when they are set.
                    for (LoadRequest request : navigator.getLoadRequests(
                        messengersActivity.getLazyComponent().getBrowsers(), messengersActivity.stateListener)) {
                        NavigationRequest builder = new NavigationRequest(request.url);
                        builder.needToVerifyWithDomainsList = navigator.needToVerifyWithDomainsList;
                        builder.incognitoMode = navigator.mode == TabMode.INCOGNITO;
                        builder.oilStats = navigator.oilStats;

                        // The gray color is copied only when it differs from Integer.MIN_VALUE;
                        // with that value the builder keeps its default.
                        if (navigator.grayBackgroundColor != Integer.MIN_VALUE) {
                            builder.grayBackgroundColor = navigator.grayBackgroundColor;
                        }

                        if (navigator.referrer != null) builder.referrer = navigator.referrer;

                        // Disposition 0 marks each request as an external intent and finishes the
                        // activity after all requests are opened. Other dispositions keep it open,
                        // and so does an empty request list.
                        if (navigator.disposition == 0) {
                            builder.isExternalIntent = true;
                            finishActivity = true;
                        } else {
                            builder.isExternalIntent = false;
                        }

                        builder.open();
                    }
                    if (finishActivity) messengersActivity.finish();
                }
            }
            return;
            case 9: {
                ThemeProvider.Listener listener = (ThemeProvider.Listener) this.target;
                com.opera.android.wallpaper.LoadResult outcome = (com.opera.android.wallpaper.LoadResult) arg;
                listener.getClass();

                // Loaded is success and Failed is failure. Any other result (Cancelled) reports nothing.
                if (outcome instanceof com.opera.android.wallpaper.LoadResult.Failed) {
                    listener.onFailure();
                } else if (outcome instanceof com.opera.android.wallpaper.LoadResult.Loaded) {
                    com.opera.android.wallpaper.LoadResult.Loaded success = (com.opera.android.wallpaper.LoadResult.Loaded) outcome;
                    listener.onSuccess(success);
                }
            }
            return;
            case 10:
                ((EditPasswordFragment.UsernameTextWatcher) this.target).updateUsernameError((Boolean) arg);
                return;
            case 11: {
                SitePermissionsFragment v = (SitePermissionsFragment) this.target;
                ExternalAppHandler.ExternalAppInfo value = (ExternalAppHandler.ExternalAppInfo) arg;
                int defaultFlag = SitePermissionsFragment.DEFAULT_FLAG;
                v.updateExternalAppState(value);
            }
            return;
            case 12: {
                ExpandingBottomSheetCallback callback = (ExpandingBottomSheetCallback) this.target;
                float value = (Float) arg;
                callback.getClass();

                // Splits the signed value into two outputs. The value clamped to 0..1 drives
                // onFade, and the value clamped to -1..0 and made positive drives onDrag. For 0.4,
                // fade gets 0.4 and drag gets 0; for -0.3, fade gets 0 and drag gets 0.3.
                float val = MathUtils.clamp(value, 0.0F, 1.0F);
                ExpandingBottomSheetCallback.SheetListener listener = callback.listener;
                listener.onFade(val);

                listener.onDrag(Math.abs(MathUtils.clamp(value, -1.0F, 0.0F)));
            }
            return;
            case 13: {
                SuggestedSitesModel model = (SuggestedSitesModel) this.target;
                FavoriteFolder folder = (FavoriteFolder) arg;
                // Does nothing once the model is destroyed. Otherwise the folder is stored before
                // ResultCallbackBase of kind 16 is posted, so the posted task sees it.
                if (model.destroyed) return;
                model.folder = folder;
                model.post(new ResultCallbackBase(model, 16));
            }
            return;
            case 14: {
                SuggestedSitesFilter.Dependencies dependencies = (SuggestedSitesFilter.Dependencies) this.target;
                SparseBooleanArray value = (SparseBooleanArray) arg;
                // The bridge and the stored callback are cleared before the callback is invoked,
                // so a stored callback runs at most once. A result that arrives with no callback
                // stored only clears the bridge.
                dependencies.bridge = null;
                Callback<SparseBooleanArray> callback = dependencies.callback;
                if (callback != null) {
                    dependencies.callback = null;
                    callback.onResult2(value);
                }
            }
            return;
            case 15: {
                MaterialButton button = (MaterialButton) this.target;
                ColorStateList value = (ColorStateList) arg;
                // The icon is tinted again only for a new list (MaterialButton compares by reference).
                button.setIconTint(value);
            }
            return;
            case 16: {
                TextInputLayout layout = (TextInputLayout) this.target;
                ColorStateList hintTextColor = (ColorStateList) arg;
                layout.setPlaceholderTextColor(hintTextColor);
            }
            return;
            case 17:
                ((TouchDevices.CancelableCallback) this.target).complete((String) arg);
                return;
            case 18: {
                SyncMessageHandler handler = (SyncMessageHandler) this.target;
                Long messageId = (Long) arg;
                SyncMessageHandler.clearAndFail(handler, messageId);
            }
            return;
            case 19: {
                PairingCodeController controller = (PairingCodeController) this.target;
                String targetId = (String) arg;
                // Acts only while the controller is in state 2; in any other state the result is
                // dropped.
                if (controller.state != 2) return;

                // First leaves the waiting state: the state returns to 0, the pending call is
                // dropped and the code sequence is cancelled. The sheet fragment is then set to
                // pair state 1 with no error text and redrawn.
                controller.state = 0;
                controller.pendingCall = null;
                controller.codeSequence.cancel();
                FlowPairFragment fragment = (FlowPairFragment) controller.sheetCallback;
                fragment.pairState = 1;
                fragment.errorText = null;
                fragment.refreshViews();

                // The verification sequence is scheduled 120 seconds out on the controller's
                // scheduler before the key exchange begins.
                controller.verifySequence.schedule(controller.scheduler, 120L, TimeUnit.SECONDS);
                CallbackDispatcher5 dispatcher5 = new CallbackDispatcher5(controller, 14);
                SyncManager sync = controller.session;
                int connectionStatus = sync.getPairingState();
                // call stays TouchDevices.NO_OP unless a branch below starts a request. Whatever
                // it holds becomes the pending call at the end.
                Cancellable call = TouchDevices.NO_OP;
                sendKey: {
                    SecretKey aesKey;
                    // Below pairing state 2, pairing goes through another known device if one
                    // exists; otherwise a new 256-bit AES key is generated and stored. At state 2
                    // or above, the stored shared key is reused, and a missing key reports null to
                    // the dispatcher without sending anything.
                    if (connectionStatus < 2) {
                        List devices = sync.deviceStore.getDevices();
                        // Look for a known device other than this one and the target
                        boolean hasOtherDevice = false;
                        if (!devices.isEmpty()) {
                            String selfDeviceId = sync.prefs.get().getString("device_id", null);
                            if (selfDeviceId != null) {
                                Iterator it = devices.iterator();
                                while (it.hasNext()) {
                                    TouchApi.Device device = (TouchApi.Device) it.next();
                                    if (!device.getId().equals(selfDeviceId) && !device.getId().equals(
                                        targetId)) {
                                        hasOtherDevice = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (hasOtherDevice) {
                            // With a join call already set, startPairing runs with false and its
                            // return value becomes call. Without one, startPairing runs with true,
                            // and its return value is wrapped in a CancelableCallback that becomes
                            // both call and sync.joinCall.
                            if (sync.joinCall != null) {
                                call = sync.startPairing(devices, false, dispatcher5);
                            } else {
                                TouchDevices.CancelableCallback encKeyCallback = new TouchDevices.CancelableCallback<>(
                                    sync.startPairing(devices, true, dispatcher5), null);
                                call = encKeyCallback;
                                sync.joinCall = encKeyCallback;
                            }
                            // Leaving the labeled block skips key sending, but the state update
                            // after the block still runs.
                            break sendKey;
                        }
                        CryptoUtils.Companion companion = CryptoUtils.Companion;
                        aesKey = null;
                        try {
                            KeyGenerator aesGen = KeyGenerator.getInstance("AES");
                            aesGen.init(256);
                            aesKey = aesGen.generateKey();
                        } catch (NoSuchAlgorithmException e) {
                        }
                        sync.storeSharedKey(aesKey);
                    } else {
                        aesKey = sync.getSharedKey();
                        if (aesKey == null) {
                            dispatcher5.onResult2(null);
                            break sendKey;
                        }
                    }
                    byte[] encKey = aesKey.getEncoded();
                    ActionCallback2 pairCallback = new ActionCallback2(dispatcher5, 5, targetId);
                    // The pairing state is read again here. The key goes out only when that state
                    // is at least 2, no current join exists and the target device is found. Any
                    // failed check feeds FALSE to pairCallback, and ActionCallback2 kind 5 turns
                    // that into null for the dispatcher.
                    if (sync.getPairingState() >= 2 && sync.currentJoin == null) {
                        TouchApi.Device device = sync.findDevice(targetId);
                        if (device == null) {
                            pairCallback.onResult2(Boolean.FALSE);
                        } else {
                            TaskRunnable11 sharedKeyTask = new TaskRunnable11(pairCallback, 2);
                            ResultForwarder sharedKeyCallback = new ResultForwarder(1, pairCallback);
                            // createSession receives the device, both callbacks and the encoded
                            // key; its return value becomes call.
                            call = sync.api.createSession(device, sharedKeyCallback, sharedKeyTask,
                                encKey);
                        }
                    } else {
                        pairCallback.onResult2(Boolean.FALSE);
                    }
                }
                // Every path out of the labeled block reaches this point, including the failure
                // paths, so the controller always ends in state 3 with call stored.
                controller.state = 3;
                controller.pendingCall = call;
            }
            return;
            case 20: {
                SignInManager.TokenSignIn callback = (SignInManager.TokenSignIn) this.target;
                CodedError start = (CodedError) arg;
                // Any error completes the sign-in with FALSE; the error object is not inspected.
                callback.complete(Boolean.FALSE);
            }
            return;
            case 21: {
                OnChainResolver.AddressRequest request = (OnChainResolver.AddressRequest) this.target;
                RemoteType.Uint64 ttl = (RemoteType.Uint64) arg;
                // Does nothing once the request is done. Otherwise the ttl is stored, and delivery
                // happens now only if an address is already set.
                if (!request.done) {
                    request.ttl = ttl;
                    if (request.address != null) {
                        request.deliver();
                    }
                }
            }
            return;
            default: {
                GalleryImageCallback listener = (GalleryImageCallback) this.target;
                Uri contentUri = (Uri) arg;
                WallpaperGalleryController controller = listener.controller;
                // Opens the preview only when the controller does not need a refresh and a URI was
                // returned. The URI is passed as a string under content-uri.
                if (!controller.needsRefresh && contentUri != null) {
                    int flags = WallpaperPreviewFragment.NO_FLAGS;
                    Bundle args = new Bundle();
                    args.putString("content-uri", contentUri.toString());
                    WallpaperGalleryController.launch(controller, args);
                }
            }
        }
    }
}
