/*
 * One callback type whose kind, chosen at construction, selects the body that handles a result,
 * with target and argument as that body's context. The bodies handle ad HTTP responses, a Boolean
 * that decides whether native content loads, media extractor results for a playback queue, a
 * pairing-code result, encrypted group messages, device lists for pairing, wallet session
 * requests, and ids for a wallet info reply. Every body casts target, argument and result to its
 * own types, so a kind that doesn't match them throws ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Base64;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.media.MediaExtractor;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaQueue;
import com.opera.android.media.MediaSource;
import com.opera.android.touch.FlowPairFragment;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingCodeController;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.touch.TouchService;
import com.opera.android.utilities.PackageUtils;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.WalletRpc;
import com.opera.android.wallet2.Web3Provider;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import org.chromium.url.GURL;
import org.json.JSONException;

public final class SwitchCallback2 implements Callback {
    public final Object argument;
    public final Object target;

    // Selects which of the combined callback bodies runs
    public final int kind;

    /**
     * Kinds 0 to 6 each have their own body; any other value runs the wallet-info body.
     */
    public SwitchCallback2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onResult2(final Object result) {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards the response, the URL from argument and the holder's request
                // context to the task's listener.
                AdsHttpClient.ResponseTask task = (AdsHttpClient.ResponseTask) this.target;
                String url = (String) this.argument;
                String response = (String) result;
                RequestContext requestContext = ((AdsHttpClient.ResponseHolder) task.holder).getContext();
                task.listener.onResponse(response, url, requestContext);
                return;
            case 1:
                ChromiumContent chromiumContent = (ChromiumContent) this.target;
                RetryableError contentRequest = (RetryableError) this.argument;
                // Kind 1 loads native content only when the result is true; unboxing a null result
                // throws NullPointerException.
                Boolean allowed = (Boolean) result;
                GURL defaultUrl = ChromiumContent.ABOUT_BLANK;
                chromiumContent.getClass();
                if (allowed) {
                    chromiumContent.loadNative(contentRequest);
                }
                return;
            case 2:
                MediaInfoStore mediaInfoStore = (MediaInfoStore) this.target;
                MediaSource mediaSource = (MediaSource) this.argument;
                List items = (List) result;
                mediaInfoStore.getClass();
                // A trackIndex of -1 queues every item, an index inside the list queues only that
                // item, and an index past the end queues none. Example: with three items, index 1
                // queues items.get(1) alone, while -1 queues all three at indexes 0 to 2.
                int start = mediaSource.trackIndex;
                int count;
                if (start == -1) {
                    count = items.size();
                    start = 0;
                } else if (start < items.size()) {
                    count = 1;
                } else {
                    count = 0;
                    start = 0;
                }
                for (int n = 0; n < count; n++) {
                    int index = n + start;
                    MediaExtractor.Result item = (MediaExtractor.Result) items.get(index);
                    Uri uri = Uri.parse(item.url);
                    if (uri != null) {
                        String title = item.title;
                        if (title == null) {
                            // Falls back to the source's name when the extractor gave no title.
                            title = mediaSource.getName();
                        }
                        ArrayList queue = mediaInfoStore.queue;
                        // Each queued item gets a MediaSource copy carrying its own index.
                        MediaInfoStore.QueueItem queueItem = new MediaInfoStore.QueueItem(new MediaDescriptionCompat.Builder().setTitle(title).setMediaUri(uri).build(), new MediaSource(mediaSource.download, mediaSource.uri, mediaSource.title, index, mediaSource.seekPosition), null);
                        queue.add(queueItem);
                    }
                }
                // Runs even when nothing was added to the queue.
                mediaInfoStore.onQueueUpdated();
                return;
            case 3:
                PairingCodeController pairingCodeController = (PairingCodeController) this.target;
                String str3 = (String) this.argument;
                PairingCodeController.PairingResult pairingResult = (PairingCodeController.PairingResult) result;
                // Kind 3 acts only in state 4; a result that arrives in any other state is
                // ignored.
                if (pairingCodeController.state == 4) {
                    pairingCodeController.state = 0;
                    pairingCodeController.pendingCall = null;
                    // Ordinal 0 starts host pairing. Ordinals 1 and 2 cancel verification, revoke
                    // the device named by argument and show an error. Higher ordinals only get the
                    // reset above.
                    int ordinal = pairingResult.ordinal();
                    PairingCodeController.PairingCodeListener sheetCallback = pairingCodeController.sheetCallback;
                    SyncManager session = pairingCodeController.session;
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 2) {
                            pairingCodeController.verifySequence.cancel();
                            session.revokeDevice(str3);
                            FlowPairFragment flowPairFragment = (FlowPairFragment) sheetCallback;
                            flowPairFragment.getClass();
                            // AUTHENTICATION_FAILURE picks flow_pair_not_authenticated, and the
                            // other failure picks flow_pair_fail_self.
                            int messageId = pairingResult == PairingCodeController.PairingResult.AUTHENTICATION_FAILURE
                                    ? R.string.flow_pair_not_authenticated : R.string.flow_pair_fail_self;
                            flowPairFragment.runOrQueue(new TaskRunnable6(messageId, 1, flowPairFragment));
                        }
                    } else {
                        // The hosted pairing ends with 1 on success, 2 on failure; a failure is
                        // shown as a failed connection. Either way the controller may start again.
                        PairingCompletion observer = finishedState -> {
                            pairingCodeController.state = 0;
                            pairingCodeController.pendingCall = null;
                            if (finishedState != 1) {
                                ((FlowPairFragment) sheetCallback).showError(2);
                            }
                        };
                        int deviceCount = session.getDevices().size();
                        Cancellable operation = TouchDevices.NO_OP;
                        // Host pairing starts only with at least two devices and no active
                        // pairing. Otherwise the observer gets status 2 at once. The state moves
                        // to 5 first, and returns to 0 when the observer has already finished.
                        pairingCodeController.state = 5;
                        if (deviceCount >= 2 && session.joinCall == null) {
                            SignInManager pairingSignIn = session.getAuthHelper();
                            if (pairingSignIn == null) {
                                observer.onFinished(2);
                            } else {
                                operation = new HostPairingSession(pairingSignIn, sheetCallback, str3, observer);
                            }
                        } else {
                            observer.onFinished(2);
                        }
                        // Staying in state 5 means the observer has not run yet; storing the
                        // operation only then keeps the observer's reset from being undone.
                        if (pairingCodeController.state == 5) {
                            pairingCodeController.pendingCall = operation;
                        }
                    }
                }
                return;
            case 4:
                SignInManager signInManager = (SignInManager) this.target;
                Callback callback = (Callback) this.argument;
                List list = (List) result;
                // Kind 4: for each group whose name has a registered listener, the kind is
                // Base64-decoded as ciphertext and the description as the IV, then decrypted with
                // the shared AES key. Groups with no listener, no key, no cipher, a failed
                // decryption or invalid JSON are skipped.
                for (TouchService.Group groupInfo : (List<TouchService.Group>) list) {
                    long id = groupInfo.getId();
                    String topic = groupInfo.getGroupName();
                    String payload = groupInfo.getGroupKind();
                    String iv = groupInfo.getGroupDescription();
                    SignInManager.MessageListener messageListener = (SignInManager.MessageListener) signInManager.cache.get(topic);
                    if (messageListener == null) {
                        continue;
                    }
                    TouchDevices touchDevices = signInManager.storage;
                    touchDevices.getClass();
                    byte[] encrypted = Base64.decode(payload, 0);
                    byte[] ivBytes = Base64.decode(iv, 0);
                    SecretKeySpec secretKey = touchDevices.getSharedKey();
                    byte[] decrypted;
                    if (secretKey != null) {
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        Cipher cipher = CryptoUtils.createAesCipher(2, secretKey, ivBytes, false);
                        if (cipher != null) {
                            try {
                                decrypted = cipher.doFinal(encrypted);
                            } catch (BadPaddingException | IllegalBlockSizeException e) {
                                decrypted = null;
                            }
                        } else {
                            decrypted = null;
                        }
                    } else {
                        decrypted = null;
                    }
                    String message;
                    if (decrypted != null) {
                        // The bytes are decoded with the platform default charset.
                        message = new String(decrypted);
                    } else {
                        message = null;
                    }
                    if (message == null) {
                        continue;
                    }
                    JsonObjectWrapper json;
                    try {
                        json = new JsonObjectWrapper(message);
                    } catch (JSONException e) {
                        continue;
                    }
                    messageListener.onMessage(id, json);
                }
                // The callback, if given, gets TRUE after all groups are processed, even when no
                // message was delivered.
                if (callback != null) {
                    callback.onResult2(Boolean.TRUE);
                }
                return;
            case 5:
                TouchDevices touchDevices2 = (TouchDevices) this.target;
                Callback callback2 = (Callback) this.argument;
                List devices = (List) result;
                // Kind 5: when the list holds this device, pairing starts over that list and its
                // handle goes on the pending join call; otherwise the join call is cleared and the
                // callback gets FAILED.
                if (touchDevices2.containsCurrentDevice(devices)) {
                    TouchDevices.CancelableCallback pendingUpdate = touchDevices2.joinCall;
                    ResultForwarder wrapper;
                    if (callback2 == null) {
                        wrapper = null;
                    } else {
                        wrapper = new ResultForwarder(3, callback2);
                    }
                    // The wrapper chain is built only when a callback was given. Otherwise
                    // startPairing gets null.
                    pendingUpdate.call = touchDevices2.startPairing(devices, false, wrapper != null ? new CallbackWrapper(1, wrapper) : null);
                } else {
                    touchDevices2.joinCall = null;
                    if (callback2 != null) {
                        callback2.onResult2(TouchDevices.ResultCode.FAILED);
                    }
                }
                return;
            case 6:
                DappSession dappSession = (DappSession) this.target;
                Web3Provider.Session session2 = (Web3Provider.Session) this.argument;
                WalletRequest walletRequest = (WalletRequest) result;
                dappSession.getClass();
                // Kind 6 stores the wallet request under the session's code.
                dappSession.putSession(session2.code, walletRequest);
                return;
            default:
                WalletRpc walletRpc = (WalletRpc) this.target;
                Callback callback3 = (Callback) this.argument;
                List ids = (List) result;
                walletRpc.getClass();
                // The default kind builds the info object from the ids in the result, a fixed
                // product value, the app version, the country from the supplier and the default
                // locale's language tag, then returns it through the argument callback.
                JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
                // The result must hold at least two elements, deviceId then userId, or get throws
                // IndexOutOfBoundsException. putObject takes the value first and the key second.
                jsonObjectWrapper.putObject(ids.get(0), "deviceId");
                jsonObjectWrapper.putObject(ids.get(1), "userId");
                jsonObjectWrapper.putObject("ofa final", "product");
                jsonObjectWrapper.putObject(PackageUtils.getVersionName(walletRpc.context), "appVersion");
                jsonObjectWrapper.putObject(walletRpc.countrySupplier.get(), "country");
                jsonObjectWrapper.putObject(LocaleUtils.toLanguageTag(Locale.getDefault()), "language");
                callback3.onResult2(jsonObjectWrapper);
                return;
        }
    }
}
