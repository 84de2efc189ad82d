/*
 * Coordinates device pairing, profile sign-in and Flow messaging on top of TouchDevices, sending
 * its backend requests through the inherited api object. The constructor adds the FlowMessenger as
 * a task; it and the sign-in manager are later looked up by class through findTask. Many
 * operations first require pairing state 2 or higher; when that or a needed task is missing, they
 * report FALSE or null and return NO_OP. Waiting callers live in shared state: pendingToken,
 * pendingCallbacks (released by setDevices when a new device appears) and pendingRequests
 * (completed by onTokenResult).
 */
package com.opera.android.touch;

import android.content.ContentResolver;
import android.net.Uri;

import com.opera.android.OperaApplication;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.browser.chromium.CookieManager;
import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.api.Callback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import org.chromium.url.GURL;

import J.N;

import unnamed.AccountCallback;
import unnamed.AccountManager2;
import unnamed.ActivityWrapper;
import unnamed.CallbackDispatcher4;
import unnamed.CallbackDispatcher5;
import unnamed.Cancellable;
import unnamed.ChainedTask;
import unnamed.CookieCallback;
import unnamed.DeferredAction4;
import unnamed.DeviceCallback;
import unnamed.Dispatcher2;
import unnamed.FeatureFlags;
import unnamed.GroupCallback;
import unnamed.InitTask;
import unnamed.IoUtils;
import unnamed.JsonObjectWrapper;
import unnamed.KindCallback;
import unnamed.ListCallback;
import unnamed.MessengerProvider;
import unnamed.MultiCallback3;
import unnamed.OutcomeCallback;
import unnamed.PackageInfoCache;
import unnamed.Pair4;
import unnamed.Provider4;
import unnamed.ResultForwarder;
import unnamed.ResultHandler;
import unnamed.ResultHandler4;
import unnamed.SwitchCallback2;
import unnamed.TaskExecutor;
import unnamed.TokenCallback;
import unnamed.UriHelper;

/**
 * Device manager that uses {@link FlowMessenger} for sync.
 */
public final class SyncManager extends TouchDevices {

    /**
     * A cancellable that simply forwards the result of a query to a callback.
     */
    public static final class PendingCallback2 extends CancelableCallback<Object> {
        /**
         * Built without a task or a callback.
         */
        protected PendingCallback2() {
            super(null, null);
        }
    }

    /**
     * Joins the backend token with the device key, so token "abc" and key "k1" give "abc$k1". The
     * token's lifetime value is kept as the expiry.
     */
    public static final class TokenEntry implements Token {
        public final String mToken;
        public final long mExpiry;

        public TokenEntry(TouchService.TokenInfo token, String devKey) {
            mToken = token.getToken() + "$" + devKey;
            token.getCreated();
            mExpiry = token.getExpiry();
        }

        @Override
        public long getExpiry() {
            return mExpiry;
        }

        @Override
        public String getToken() {
            return mToken;
        }

        /**
         * Printing an entry shows an empty string, so a printed entry never contains the token.
         */
        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Each openStream call opens a new FileInputStream, so the file can be read more than once.
     * The length is asked of the file system on every call.
     */
    public static final class FileSource implements FlowMessenger.ContentSource {
        public final File mFile;

        public FileSource(File file) {
            mFile = file;
        }

        @Override
        public InputStream openStream() throws IOException {
            return new FileInputStream(mFile);
        }

        @Override
        public long length() {
            return mFile.length();
        }
    }

    public static final class ByteArraySource implements FlowMessenger.ContentSource {
        public final byte[] mData;

        public ByteArraySource(byte[] data) {
            mData = data;
        }

        @Override
        public InputStream openStream() {
            byte[] data = mData;
            // A null array gives a null stream and a length of 0 rather than throwing.
            return data == null ? null : new ByteArrayInputStream(data);
        }

        @Override
        public long length() {
            byte[] data = mData;
            return data == null ? 0 : data.length;
        }
    }

    public static final class UriSource implements FlowMessenger.ContentSource {
        public final ContentResolver mResolver;
        public final Uri mUri;
        public final long mSize;

        /**
         * The length is found by reading the whole content once in 8 KB chunks. mResolver and mUri
         * are assigned first because openStream reads them.
         */
        public UriSource(ContentResolver resolver, Uri uri) {
            mResolver = resolver;
            mUri = uri;
            InputStream stream = null;
            long size = 0;
            try {
                stream = openStream();
                if (stream != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = stream.read(buffer)) != -1) {
                        size += read;
                    }
                }
            } catch (IOException ignored) {
            } finally {
                IoUtils.closeQuietly(stream);
            }
            mSize = size;
        }

        @Override
        public InputStream openStream() throws IOException {
            return mResolver.openInputStream(mUri);
        }

        @Override
        public long length() {
            return mSize;
        }
    }

    /**
     * A class that holds a cancellable that can be replaced.
     */
    public static final class CancellableHolder implements Cancellable {
        /**
         * The current request to cancel; it can be replaced while the holder is shared, and
         * cancel() clears it.
         */
        public Cancellable cancellable;
        public MyFlowFragment.UploadTracker flowCancel;

        public CancellableHolder(MyFlowFragment.UploadTracker cancel) {
            flowCancel = cancel;
        }

        /**
         * The reference is cleared after cancelling, so a second call does not cancel the same
         * object again. flowCancel is dropped without being cancelled.
         */
        @Override
        public final void cancel() {
            Cancellable cancellable = this.cancellable;
            if (cancellable != null) {
                cancellable.cancel();
                this.cancellable = null;
            }
            flowCancel = null;
        }
    }

    /**
     * Result passed to a pending request once the received token has been verified.
     */
    public static final class SyncResult {
    }

    /**
     * An issued token and its expiry value, as built by TokenEntry.
     */
    public interface Token {
        long getExpiry();

        String getToken();
    }

    /**
     * Reported to loginToProfile callbacks; ERROR is sent directly when no sign-in manager is
     * found.
     */
    public enum Outcome {
        SUCCESS, NO_NEED, ERROR
    }

    /**
     * 10 seconds, that is 10,000 ms; the write timeout below is 30,000 ms.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    private static final long CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    private static final long WRITE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    /**
     * Created by loginToProfile on the first cookie-path call and reused after that.
     */
    public CookieManager cookieManager;
    /** How long to wait before the device list is fetched again while a new device is awaited. */
    public static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(5L);
    public boolean enabled;

    /** Whether the connection feature is on (the enabled flag). */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * A pairing token request still awaiting completion; onSignOut and stop complete it with null
     * and clear it.
     */
    public CancelableCallback<Token> pendingToken;
    /**
     * Callbacks waiting for a device that is new to the list; setDevices hands each one the new
     * device id and empties the list.
     */
    public final ArrayList<Callback<String>> pendingCallbacks = new ArrayList<>();
    /**
     * Pending requests keyed by request id; onTokenResult removes one and completes it.
     */
    public final HashMap<String, PendingCallback2> pendingRequests = new HashMap<>();
    public final ArrayList<Cancellable> cancellables = new ArrayList<>();

    public SyncManager(OperaApplication context,
            Dispatcher2 feedSettings, AccountManager2 accountManager,
            SyncStateManager gcmHandler, SettingsManager settingsManager,
            ActivityWrapper activity, Provider4 filesDir) {
        super(context, feedSettings, filesDir,
                new MultiCallback3(context, 6, feedSettings), activity);
        PackageInfoCache.init(context);
        // The initializing task goes to FeatureFlags.schedule instead of running here, while the
        // messenger task below is added at once.
        FeatureFlags.schedule(1,
                new InitTask(this, accountManager, gcmHandler, settingsManager, feedSettings,
                        activity, filesDir));
        addTask(new FlowMessenger(context, feedSettings, this, settingsManager));
    }

    /**
     * Maps pos to one of 62 characters: 0–25 give a–z, 26–51 give A–Z and 52–61 give 0–9. For
     * example, 27 gives 'B', and 63 wraps to 1, giving 'b'. pos must be non-negative, because
     * Java's % keeps a negative sign.
     */
    public static char toAlphanumeric(int pos) {
        pos %= 62;
        if (pos < 26) {
            pos += 'a';
        } else if (pos < 52) {
            pos += 'A' - 26;
        } else {
            pos += '0' - 52;
        }
        return (char) pos;
    }

    /**
     * Requests a pairing token for the given id; the returned object allows cancelling.
     */
    public final CancelableCallback requestToken(Callback callback, String email, boolean forceNew) {
        // The progress and account callbacks both carry the email and the caller's callback, and
        // the pairing request is sent with the email as its response value.
        TokenCallback progress = new TokenCallback(this, callback, email);
        AccountCallback accountCallback = new AccountCallback(this, forceNew, email, callback);
        DeviceRepository.KeyStoreTask task = api.requestPairing(email, progress, accountCallback);
        // The returned wrapper pairs the started task with the caller's callback.
        return new CancelableCallback<>(task, callback);
    }

    public final void ignoreNow(Callback callback) {
        // Below pairing state 2, the callback gets FALSE at once and no request is made.
        if (getPairingState() < 2) {
            callback.onResult2(Boolean.FALSE);
            return;
        }
        DeferredAction4 callback2 = new DeferredAction4(this, 13, callback);
        KindCallback complete = new KindCallback(2, callback);
        // KindCallback goes in as the progress callback, and DeferredAction4 as the Runnable for
        // completion.
        api.requestToken(complete, callback2);
    }

    public final void requestSignIn(String deviceId) {
        if (getPairingState() < 2) {
            return;
        }
        // Both callbacks are empty, so whatever the sign-in request returns is discarded.
        api.signInDevice(deviceId, () -> { }, result -> { });
    }

    /** Whether My Flow can be opened in the context: once this device is paired (pairing state 2 or more). */
    public final boolean isAvailable(android.content.Context context) {
        // The context argument is not used.
        return getPairingState() >= 2;
    }

    public final String getCurrentAccountId() {
        return authProvider.getDeviceId();
    }

    public final Cancellable ignoreLater(ListCallback callback) {
        SignInManager manager = getAuthHelper();
        // Without pairing or a sign-in manager, a non-null callback gets FALSE and NO_OP is
        // returned as the cancellable.
        if (getPairingState() >= 2 && manager != null) {
            // When paired and a sign-in manager exists, the content list is requested: the
            // manager-bound callback takes progress and ResultHandler takes the result.
            SwitchCallback2 notice = new SwitchCallback2(manager, 4, callback);
            ResultHandler onResult = new ResultHandler(this, 12, callback);
            return api.requestContent(notice, onResult);
        }
        if (callback != null) {
            callback.onResult2(Boolean.FALSE);
        }
        return NO_OP;
    }

    public final Cancellable fetchItemById(Callback callback, Long id) {
        FlowMessenger messenger = getMessenger();
        if (getPairingState() >= 2 && messenger != null) {
            // A null id is passed straight to requestAccount; onInit calls this with null.
            ResultHandler4 clientId = new ResultHandler4(messenger, 4, callback);
            ResultForwarder pairing = new ResultForwarder(1, callback);
            return api.requestAccount(id, clientId, pairing);
        }
        if (callback != null) {
            callback.onResult2(Boolean.FALSE);
        }
        return NO_OP;
    }

    /**
     * Null when no FlowMessenger task is found.
     */
    public final FlowMessenger getMessenger() {
        return findTask(FlowMessenger.class);
    }

    public final SignInManager getAuthHelper() {
        return findTask(SignInManager.class);
    }

    /**
     * Completes the pending request for {@code rid}, passing a result only when the token
     * comes from a known device and verifies with the private key.
     */
    public final void onTokenResult(String rid, TouchApi.ClientInfo token) {
        // The entry is removed first, so a second result for the same id finds nothing and
        // returns, and each request is completed at most once.
        CancelableCallback callback = pendingRequests.remove(rid);
        if (callback == null) {
            return;
        }
        Callback cb = callback.callback;
        if (cb == null) {
            return;
        }
        SyncResult result = null;
        if (token != null) {
            PrivateKey privateKey = authProvider.getPrivateKey();
            if (privateKey != null) {
                // Only the first device whose id equals the token's app name is tried. The loop
                // stops there even if verification fails, which leaves the result null.
                for (TouchApi.Device device : deviceStore.getDevices()) {
                    if (device.getId().equals(token.getAppName())) {
                        if (verifyAndDecrypt(token, device, privateKey) != null) {
                            token.getAppName();
                            result = new SyncResult();
                        }
                        break;
                    }
                }
            }
        }
        // The callback gets null when the token is null, no private key exists, no device matches
        // or verification fails.
        cb.onResult2(result);
    }

    /**
     * Logs in to the profile, either through the sign-in manager or by fetching the
     * cookies of the profile URL.
     */
    public final Cancellable loginToProfile(Callback<Outcome> callback, boolean useApi) {
        SignInManager manager = getAuthHelper();
        if (manager == null) {
            callback.onResult2(Outcome.ERROR);
            return NO_OP;
        }
        // With useApi set, the sign-in manager's TokenSignIn does the work and is itself the
        // returned cancellable.
        if (useApi) {
            OutcomeCallback outcomeCallback = new OutcomeCallback(0, callback);
            return manager.new TokenSignIn(outcomeCallback);
        }
        // The cookie path returns this pending wrapper, which CookieCallback receives along with
        // the manager and the caller's callback.
        CancelableCallback pending = new CancelableCallback<>(null, callback);
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        CookieManager cookies = cookieManager;
        GURL gurl = new GURL(UriHelper.buildPath(2).build().toString());
        CookieCallback cookieCallback = new CookieCallback(1, pending, manager, callback);
        N.M8VJflmI(gurl, cookies.nativeCookieManager, false, false, new ArrayList<>(), cookieCallback);
        return pending;
    }

    /**
     * Encrypts the message metadata and content and uploads them.
     */
    public final Cancellable sendMessage(FlowMessenger.Message message, Callback<Long> callback) {
        // Each failure below reports null to a non-null callback and returns NO_OP as a
        // no-op cancellable.
        FlowMessenger messenger = getMessenger();
        int state = getPairingState();
        Cancellable noOp = NO_OP;
        // Below pairing state 2, nothing is encrypted or sent.
        if (state < 2) {
            if (callback != null) {
                callback.onResult2(null);
            }
            return noOp;
        }
        // The metadata is encrypted first, with its own IV.
        Pair4 metadata = encryptWithKey(message.metadata, null);
        if (metadata == null) {
            if (callback != null) {
                callback.onResult2(null);
            }
            return noOp;
        }
        // first holds the encrypted text and second its IV.
        String iv = (String) metadata.second;
        // The content gets a separate IV of its own.
        Pair4 content = encryptWithKey(message.content, null);
        if (content == null) {
            if (callback != null) {
                callback.onResult2(null);
            }
            return noOp;
        }
        // The session request carries both ciphertexts, the content URL, then the metadata and
        // content IVs. DeviceCallback gets both pairs and the message for the follow-up, and the
        // error lambda reports null.
        return api.requestSession((String) metadata.first, (String) content.first, message.contentUrl, iv,
                (String) content.second, new DeviceCallback(this, messenger, metadata, content, message, callback),
                error -> {
                    if (callback != null) {
                        callback.onResult2(null);
                    }
                });
    }

    public final void sendText(String text, Callback callback) {
        // Only the messenger is checked here and reported as FALSE; a pairing failure is caught in
        // sendMessage and reaches the caller as null through GroupCallback.
        if (getMessenger() == null) {
            if (callback != null) {
                callback.onResult2(Boolean.FALSE);
            }
            return;
        }
        JsonObjectWrapper type = new JsonObjectWrapper();
        JsonObjectWrapper body = new JsonObjectWrapper();
        // Builds two JSON objects, a type marker and a body holding the text, and sends their
        // string forms in a Message with no content URL.
        type.putObject("text", "type");
        body.putObject(text, "text");
        sendMessage(new FlowMessenger.Message(type.toString(), body.toString(), null, null),
                callback != null ? new GroupCallback(2, callback) : null);
    }

    /**
     * The account was signed out: a pairing token still awaited for it ends without a token, and
     * the stored sync passphrase is forgotten.
     */
    public final void onSignOut() {
        if (pendingToken != null) {
            pendingToken.complete(null);
            pendingToken = null;
        }
        SignInManager manager = getAuthHelper();
        if (manager != null) {
            manager.clearStoredPassphrase();
        }
    }

    public final void onSignedIn(String userName, String authData) {
        SignInManager manager = getAuthHelper();
        if (manager != null) {
            if (FeatureFlags.isEnabled(1)) {
                N.M3WWUsfl(authData);
            }
            manager.updateAccount();
            OAuth2Account account = manager.accountManager.mAccount;
            // The account is changed only when it is signed in and the "pun_1" preference is
            // unset. In that case the user name is set, the account is marked logged in with no
            // login pending, and every observer is told sync is on.
            if (account != null && account.isSignedIn()
                    && account.store.prefs.get().getString("pun_1", null) == null) {
                account.setUserName(userName);
                account.setNeedsLogin(false);
                account.setLoggedIn(true);
                for (AccountManager2.AccountObserver observer : manager.accountManager.mObservers) {
                    observer.onSyncChanged(true);
                }
            }
        }
    }

    @Override
    public final String encryptForServer(String text) {
        // Only adds the "ofa:" prefix, so "abc" becomes "ofa:abc"; the text itself is unchanged.
        return "ofa:".concat(text);
    }

    @Override
    public final com.google.common.collect.ImmutableSet<String> getClientInfo() {
        // A one-element set holding "sync".
        return com.google.common.collect.ImmutableSet.of("sync");
    }

    /**
     * Fetches pending items once the messenger is available.
     */
    @Override
    public final void onInit() {
        FlowMessenger messenger = getMessenger();
        if (messenger != null) {
            // Passes a null id, and a messenger-bound dispatcher receives the result.
            fetchItemById(new CallbackDispatcher5(messenger, 15), null);
        }
    }

    @Override
    public final TouchApi.Device setDevices(List<TouchApi.Device> devices) {
        // An empty list makes the messenger refresh, and the list is still stored below.
        if (devices.isEmpty()) {
            FlowMessenger messenger = getMessenger();
            if (messenger != null) {
                messenger.refresh();
            }
        }
        ArrayList<Callback<String>> callbacks = pendingCallbacks;
        // When no callback is waiting, the list is only stored.
        if (callbacks.isEmpty()) {
            return super.setDevices(devices);
        }
        // The old ids are captured before super.setDevices replaces the stored list.
        List<TouchApi.Device> previous = deviceStore.getDevices();
        HashSet<String> previousSet = new HashSet<>(previous.size());
        for (TouchApi.Device device : previous) {
            previousSet.add(device.getId());
        }
        TouchApi.Device result = super.setDevices(devices);
        String myDeviceId = authProvider.getDeviceId();
        ArrayList<Callback<String>> newDevices = null;
        for (TouchApi.Device device : devices) {
            // A device counts as new when its id was not in the old list and is not this device's
            // own id. Example: old {A} and new {A, B, C} with own id C notify with "B" only.
            if (!previousSet.contains(device.getId()) && !device.getId().equals(myDeviceId)) {
                // OK, this is a newly added device
                if (newDevices == null) {
                    // The waiting list is copied and cleared at the first new device, so every
                    // waiting callback gets every new id of this call but none from a later call.
                    // Example: old {A} and new {A, B, D} deliver "B" and then "D".
                    newDevices = new ArrayList<>(callbacks);
                    callbacks.clear();
                }
                for (Callback<String> callback : newDevices) {
                    callback.onResult2(device.getId());
                }
            }
        }
        return result;
    }

    @Override
    public final void storeSharedKey(SecretKey secretKey) {
        // The key is stored through super first, and only then is the messenger's follow-up chain
        // queued.
        super.storeSharedKey(secretKey);
        FlowMessenger messenger = getMessenger();
        if (messenger != null) {
            MessengerProvider block = new MessengerProvider(messenger, 5);
            TaskExecutor executor = messenger.scheduler;
            // The value step is chained to a background step, and the combined task is kept in the
            // messenger's task list.
            ChainedTask.ChainBuilder createTask = executor.submitValue(block);
            createTask.chainTo(executor.submitBackground(new CallbackDispatcher4(messenger, 5)));
            ChainedTask task = new ChainedTask<>(createTask);
            messenger.tasks.add(task);
        }
    }

    /** Requests a pending item's token from the server by its request id (ActionRunnable2 kind 14). */
    public final class Client {
        /** The item's request goes out as the server's pairing request for that id. */
        public final Cancellable request(String requestId, Callback onSuccess, Callback onError) {
            // requestId is sent as the pairing response value.
            return api.requestPairing(requestId, onSuccess, onError);
        }
    }

    public final Client client = new Client();

    /** Stops the pairing session: the pending token request is completed with null and dropped. */
    public final void stop() {
        if (pendingToken != null) {
            pendingToken.complete(null);
            pendingToken = null;
        }
    }

    /** The running sync session, or null while none runs (RunnableTask2 kind 12 reads it). */
    public SyncSession session;

    public SyncSession getSession() {
        return session;
    }

    /** Runs file uploads (MyFlowFragment.uploadFile). */
    public final UploadExecutor uploadExecutor = new UploadExecutor();

    /** Starts an upload as a key store task: the auth token is read off the main thread first. */
    public static final class UploadExecutor {
        public final Cancellable execute(unnamed.UploadTask task, Callback<unnamed.CodedError> onError) {
            // The error callback is set on the task before it starts, so the task has it from the
            // beginning; onError is also passed to startKeyStoreTask.
            task.errorCallback = onError;
            return DeviceRepository.startKeyStoreTask(task, onError);
        }
    }
}
