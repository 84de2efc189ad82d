/*
 * Keeps this device's place in a group of paired devices: its registration, its RSA key pair, the
 * shared AES key, the stored device list and join attempts. State lives in SharedPreferences
 * reached through prefs, where device_id marks registration and shared marks pairing;
 * getPairingState reads both, and most methods check it first. The private key and the shared key
 * are stored encrypted by the SecureCipher from cryptoFactory, and the device list is cached by
 * DeviceListStore in a private file. Server calls go through api, and their handles stay in fields
 * so later calls can cancel earlier ones.
 */
package com.opera.android.touch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.google.common.collect.ImmutableSet;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.chromium.base.ObserverList;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityWrapper;
import unnamed.AbstractLoader;
import unnamed.Cancellable;
import unnamed.MessageTransport;
import unnamed.CryptoUtils;
import unnamed.DispatchCallback8;
import unnamed.DispatchCallback9;
import unnamed.Dispatcher2;
import unnamed.EventLoadTask;
import unnamed.IoUtils;
import unnamed.JoinDevicesCallback;
import unnamed.JoinErrorHandler;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.MultiCallback3;
import unnamed.Pair4;
import unnamed.Provider4;
import unnamed.RefreshCallback;
import unnamed.RegistrationCallback;
import unnamed.ResultCallbackBase;
import unnamed.ResultHandler4;
import unnamed.SecureCipher;
import unnamed.StringPair3;
import unnamed.SwitchCallback5;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable11;
import unnamed.TouchActionRunnable;
import unnamed.TouchCallback;
import unnamed.TranslationRunnable;
import unnamed.UiTaskRunner;

public abstract class TouchDevices
{
    /**
     * A Cancellable whose cancel does nothing.
     */
    public static final Cancellable NO_OP = () -> { };

    /**
     * Handle of the registration request; while it is non-null, registerDevice starts no second
     * request.
     */
    public Cancellable registerCall;
    /**
     * Cancelled and cleared by resync before it starts a new device request.
     */
    public DeviceRepository.KeyStoreTask syncCall;
    /**
     * Handle of the request started by resync; while it is non-null, resync and refreshDevices
     * return early and processPending leaves its queue alone.
     */
    public Cancellable refreshCall;
    /**
     * Handle of the load started by refreshDevices; each new refresh and each resync cancels it
     * first.
     */
    public Cancellable retryCall;
    /**
     * Wraps the running join's server call; resetToIdle and resync cancel it, and resumePending
     * chains a device fetch onto it.
     */
    public CancelableCallback<ResultCode> joinCall;
    /**
     * The join in progress, with its candidate list and 15 s timer; findDevice searches that list
     * while this device is not yet paired.
     */
    public DeviceRequest currentJoin;
    /**
     * Handle of the fetch that resumePending starts when paired; each new fetch cancels the
     * previous one.
     */
    public DeviceRepository.KeyStoreTask pollCall;
    /**
     * Needed by registerDevice, which does not start while it is null; it is passed through
     * encryptForServer before sending.
     */
    public String pushKey;
    /**
     * Id of the listed device marked as connecting, set by setDevices and read by selectDevice;
     * clearCredentials resets it.
     */
    public String connectingId;
    /** The ids of the devices this one has sent the shared key to. */
    public final HashSet<String> pendingDeviceIds = new HashSet<>();
    /**
     * Gives FlowRequests the device id, auth token and keys from preferences, and creates a key
     * pair when none is usable.
     */
    public final TouchKeyStore authProvider;
    /**
     * Runnables held until processPending may run them, which it does in insertion order before
     * emptying the list.
     */
    public final ArrayList pending;
    public final ObserverList<StateListener> listeners;
    /**
     * PendingTask objects; every access here locks the list itself.
     */
    public final ArrayList tasks;
    public final HashSet<String> seenIds;
    public final Context appContext;
    public final TaskExecutor scheduler;
    /**
     * Each get() casts the wrapper's current value, and no instance is cached here, so reads
     * always go through the wrapper.
     */
    public final Provider4<SharedPreferences> prefs;
    public final CryptoFactory cryptoFactory;
    public final FlowRequests api;
    public final DeviceListStore deviceStore;

    public TouchDevices() {
        throw null;
    }

    /**
     * Wires the key store, preference source, crypto factory and request client, then asks the
     * device list store to load the saved list.
     */
    public TouchDevices(OperaApplication operaApplication, Dispatcher2 scheduler, Provider4 provider4, MultiCallback3 multiCallback3, ActivityWrapper activityWrapper) {
        CryptoFactoryImpl cryptoFactoryImpl = new CryptoFactoryImpl(provider4);
        // Each getter reads preferences on every call, so credentials removed by clearCredentials
        // are seen by the next request.
        this.authProvider = new TouchKeyStore() {
            @Override
            public final String getAuthToken() {
                return TouchDevices.this.prefs.get().getString("device_auth_token", null);
            }

            @Override
            public final String getDeviceId() {
                return TouchDevices.this.prefs.get().getString("device_id", null);
            }

            @Override
            public final PrivateKey getPrivateKey() {
                TouchDevices self = TouchDevices.this;
                // The private key is stored PKCS#8-encoded, encrypted by SecureCipher, then
                // Base64-encoded; the steps below undo that in reverse.
                String storedKey = self.prefs.get().getString("priv", null);
                if (storedKey != null) {
                    byte[] encrypted = Base64.decode(storedKey, Base64.DEFAULT);
                    byte[] decrypted = ((SecureCipher) ((CryptoFactoryImpl) self.cryptoFactory).cipherProvider.get()).decrypt(encrypted);
                    if (decrypted != null) {
                        PrivateKey key = null;
                        try {
                            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decrypted));
                        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                            // An unreadable key is replaced below
                        }
                        if (key != null) {
                            return key;
                        }
                    }
                    // A stored key that fails to decrypt or parse wipes all credentials, device_id
                    // included, so the state drops to 0 and a fresh pair is generated below.
                    self.clearCredentials();
                }
                // Reached when no key is stored or the stored one was cleared; null comes back if
                // a new pair cannot be generated and saved.
                KeyPair pair = TouchDevices.createKeyPair(self);
                if (pair == null) {
                    return null;
                }
                return pair.getPrivate();
            }

            @Override
            public final PublicKey getPublicKey() {
                TouchDevices self = TouchDevices.this;
                String storedKey = self.prefs.get().getString("pub", null);
                if (storedKey != null) {
                    // The public key is stored only Base64-encoded, without SecureCipher.
                    PublicKey key = CryptoUtils.decodePublicKey(Base64.decode(storedKey, Base64.DEFAULT));
                    if (key != null) {
                        return key;
                    }
                    // A bad public key also wipes all credentials; the regenerated pair then
                    // replaces both halves.
                    self.clearCredentials();
                }
                KeyPair pair = TouchDevices.createKeyPair(self);
                if (pair == null) {
                    return null;
                }
                return pair.getPublic();
            }
        };
        this.pending = new ArrayList<>();
        this.listeners = new ObserverList<>();
        this.tasks = new ArrayList<>();
        this.seenIds = new HashSet<>();
        this.appContext = operaApplication.getApplicationContext();
        this.scheduler = scheduler;
        this.prefs = () -> (SharedPreferences) activityWrapper.get();
        this.cryptoFactory = cryptoFactoryImpl;
        // The target and argument of multiCallback3 serve as the context and executor of the
        // request client.
        this.api = new FlowRequests((Context) multiCallback3.target, (TaskExecutor) multiCallback3.argument, this.authProvider);
        this.deviceStore = new DeviceListStore(operaApplication, scheduler);
        this.deviceStore.requestLoad();
    }

    /**
     * Generates a new RSA key pair and stores it, the private key encrypted.
     * Returns null if the pair could not be generated or stored.
     */
    public static KeyPair createKeyPair(TouchDevices touchDevices) {
        KeyPair pair = null;
        KeyPair generated = null;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // 2048-bit RSA; if no RSA generator exists, generated stays null and null is returned.
            generator.initialize(2048);
            generated = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            // Handled as a failed generation
        }
        if (generated != null) {
            byte[] encoded = generated.getPrivate().getEncoded();
            // If the cipher returns null, nothing is written and null is returned, so a caller
            // never gets a pair whose private half went unsaved.
            byte[] encrypted = ((SecureCipher) ((CryptoFactoryImpl) touchDevices.cryptoFactory).cipherProvider.get()).encrypt(encoded, false, false);
            if (encrypted != null) {
                // Both halves go through one editor and one apply(), so the stored private and
                // public keys change together.
                touchDevices.prefs.get().edit().putString("priv", Base64.encodeToString(encrypted, Base64.NO_WRAP))
                        .putString("pub", Base64.encodeToString(generated.getPublic().getEncoded(), Base64.NO_WRAP)).apply();
                pair = generated;
            }
        }
        return pair;
    }

    /**
     * Checks the message signature with the sender's public key and decrypts the
     * payload with the given private key. Returns null if the signature is invalid. The message
     * is a DeviceRepository.EncryptedMessage: its ClientInfo getters give content (getPlatform)
     * and signature (getAppVersion).
     */
    public static byte[] verifyAndDecrypt(TouchApi.ClientInfo message, TouchApi.Device sender, PrivateKey key) {
        String payload = message.getPlatform();
        String signature = message.getAppVersion();
        PublicKey senderKey = sender.getPublicKey();
        // The signature covers the bytes of the Base64 payload text as received, not the decoded
        // ciphertext; getBytes uses the platform default charset.
        byte[] bytes = payload.getBytes();
        byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        // The signature is accepted under RSA-PSS with SHA-512 or, failing that, under PKCS#1 v1.5
        // with SHA-512; null is returned only when both checks fail.
        if (!CryptoUtils.verifySignature(bytes, signatureBytes, senderKey, "SHA512withRSA/PSS")
                && !CryptoUtils.verifySignature(bytes, signatureBytes, senderKey, "SHA512withRSA")) {
            return null;
        }
        // Only after verification is the payload Base64-decoded and RSA-decrypted with this
        // device's private key.
        return CryptoUtils.rsaCrypt(Cipher.DECRYPT_MODE, Base64.decode(message.getPlatform(), Base64.DEFAULT), key);
    }

    /**
     * Starts a fresh device request after cancelling the sync, join, refresh and poll calls. It
     * needs state 1 or more and does nothing while an earlier resync is still held in refreshCall.
     */
    public final void resync() {
        if (this.getPairingState() < 1) {
            return;
        }
        if (this.refreshCall != null) {
            return;
        }
        if (this.syncCall != null) {
            this.syncCall.cancel();
            this.syncCall = null;
        }
        if (this.joinCall != null) {
            this.joinCall.cancel();
            this.joinCall = null;
        }
        if (this.retryCall != null) {
            this.retryCall.cancel();
            this.retryCall = null;
        }
        if (this.pollCall != null) {
            this.pollCall.cancel();
            this.pollCall = null;
        }
        TranslationRunnable translationRunnable = new TranslationRunnable(this, 0);
        DispatchCallback9 dispatchCallback9 = new DispatchCallback9(this, 21);
        // Keeping the handle makes later resync, refreshDevices and processPending calls hold back
        // while it is set.
        this.refreshCall = this.api.submitDeviceRequest(dispatchCallback9, translationRunnable);
    }

    /**
     * Reloads the device list through a key store task unless a resync is running; cancelling the
     * earlier load first keeps at most one load from here running. bl goes unchanged to
     * RefreshCallback.
     */
    public final void refreshDevices(boolean bl) {
        if (this.getPairingState() < 1) {
            return;
        }
        if (this.refreshCall != null) {
            return;
        }
        if (this.retryCall != null) {
            this.retryCall.cancel();
            this.retryCall = null;
        }
        RefreshCallback refreshCallback = new RefreshCallback(this, bl);
        ResultCallbackBase resultCallbackBase = new ResultCallbackBase(this, 22);
        FlowRequests flowRequests = this.api;
        this.retryCall = DeviceRepository.startKeyStoreTask(new EventLoadTask(3, flowRequests, refreshCallback, resultCallbackBase), resultCallbackBase);
    }

    /**
     * Begins a join over the given candidate devices and replaces any earlier join. The
     * TouchActionRunnable is scheduled on the executor for 15 seconds later, and the returned
     * Cancellable affects only this request.
     */
    public final Cancellable startPairing(List list, boolean bl, Callback dv) {
        DeviceRequest previous = this.currentJoin;
        if (previous != null) {
            // The replaced join's callback is not called; only its timer stops.
            previous.timer.cancel();
        }
        DeviceRequest request = this.currentJoin = new DeviceRequest(list, new TouchActionRunnable(this, 0), dv, bl);
        TaskExecutor dispatchQueue = this.scheduler;
        request.timer.schedule(dispatchQueue, 15L, TimeUnit.SECONDS);
        // Cancelling stops this request's timer and drops it, unless a newer one replaced it.
        return () -> {
            if (this.currentJoin == request) {
                request.timer.cancel();
                this.currentJoin = null;
            }
        };
    }

    /**
     * The join's 15 s timer fired: the join ends, its call is cancelled and its caller hears that
     * no device was joined.
     */
    public final void resetToIdle() {
        DeviceRequest join = this.currentJoin;
        if (join == null) {
            return;
        }
        // currentJoin is cleared before the callback runs, so a new join that the callback starts
        // is not wiped out afterwards.
        this.currentJoin = null;
        join.timer.cancel();
        if (this.joinCall != null) {
            this.joinCall.cancel();
            this.joinCall = null;
        }
        join.callback.onResult(null);
        this.notifyListeners();
    }

    /** Discovery is the running join: turning it off ends the join. */
    public final void setDiscoveryActive(boolean active) {
        if (!active) {
            resetToIdle();
        }
    }

    /**
     * Queues a task and posts TaskRunnable11 to the UI thread only when the list was empty before;
     * adding to a non-empty list posts nothing.
     */
    public final void addTask(PendingTask task) {
        boolean bl;
        synchronized (this.tasks) {
            // The emptiness check and the add share one lock, so two concurrent adders cannot both
            // see an empty list and both post.
            bl = this.tasks.isEmpty();
            this.tasks.add(task);
        }
        if (bl) {
            MainThread.runOnUiThread(new TaskRunnable11(this, 3));
        }
    }

    /**
     * A listener that is already registered is ignored (addObserver returns false); a new one is
     * told at once if tasks are already queued, so it learns of tasks added before it.
     */
    public final void addListener(StateListener listener) {
        if (!this.listeners.addObserver(listener)) {
            return;
        }
        if (this.hasTasks()) {
            listener.onTaskAdded();
        }
    }

    public final void syncIfPaired() {
        if (this.getPairingState() >= 2) {
            this.resync();
        }
    }

    /**
     * Revoking this device's own id only resyncs when paired; any other id needs state 2 before
     * the server is asked to delete it.
     */
    public final void revokeDevice(String deviceId) {
        if (deviceId.equals(this.authProvider.getDeviceId())) {
            this.syncIfPaired();
            return;
        }
        if (this.getPairingState() < 2) {
            return;
        }
        DispatchCallback8 dispatchCallback8 = new DispatchCallback8(deviceId, 26);
        // Once the server has deleted it, the device leaves the stored list too.
        this.api.deleteDevice(deviceId, () -> removeDevice(deviceId), dispatchCallback8);
    }

    /**
     * Subclass hook that registerDevice uses to encrypt the push key before sending it.
     */
    public abstract String encryptForServer(String value);

    /**
     * Encrypts text with the stored shared AES key and returns the Base64 ciphertext and Base64
     * IV, or null when there is no shared key or any step fails. A given iv is reused as is.
     * text.getBytes uses the platform default charset.
     */
    public final Pair4<String, String> encryptWithKey(String text, String iv) {
        byte[] bytes = text.getBytes();
        byte[] ivBytes;
        if (iv == null) {
            ivBytes = null;
        } else {
            ivBytes = Base64.decode(iv, Base64.DEFAULT);
        }
        SecretKeySpec secretKeySpec = this.getSharedKey();
        Pair4 encrypted;
        if (secretKeySpec != null) {
            if (ivBytes == null) {
                // Without a given IV, 12 random bytes are drawn; the caller gets them back as the
                // pair's second element.
                ivBytes = new byte[12];
                new SecureRandom().nextBytes(ivBytes);
            }
            Cipher cipher = CryptoUtils.createAesCipher(Cipher.ENCRYPT_MODE, secretKeySpec, ivBytes, false);
            byte[] cipherText;
            if (cipher != null) {
                try {
                    cipherText = cipher.doFinal(bytes);
                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    cipherText = null;
                }
            } else {
                cipherText = null;
            }
            if (cipherText != null) {
                encrypted = new Pair4<>(cipherText, ivBytes);
            } else {
                encrypted = null;
            }
        } else {
            encrypted = null;
        }
        // Example: 12 IV bytes become a 16-character Base64 string, with no line breaks because of
        // NO_WRAP.
        if (encrypted != null) {
            return new Pair4<>(Base64.encodeToString((byte[]) encrypted.first, Base64.NO_WRAP), Base64.encodeToString((byte[]) encrypted.second, Base64.NO_WRAP));
        }
        return null;
    }

    /**
     * Forgets registration and pairing at once: removing device_id and shared drops
     * getPairingState to 0, and without the key halves the next key request makes a new pair. A
     * UiTaskRunner is then posted to the main thread rather than run inline.
     */
    public final void clearCredentials() {
        this.connectingId = null;
        this.prefs.get().edit().remove("priv").remove("pub").remove("device_id").remove("device_auth_token")
                .remove("device_notification_token").remove("device_version_token").remove("device_capabilities")
                .remove("shared").apply();
        MainThread.post(new UiTaskRunner(this, 8));
    }

    /**
     * Searches the stored list when paired, otherwise the running join's candidates; null when the
     * id is absent or no join runs.
     */
    public final TouchApi.Device findDevice(String deviceId) {
        List<TouchApi.Device> list;
        if (this.getPairingState() >= 2) {
            list = this.deviceStore.getDevices();
        } else {
            DeviceRequest currentJoin = this.currentJoin;
            if (currentJoin == null) {
                return null;
            }
            list = currentJoin.devices;
        }
        for (TouchApi.Device device : list) {
            if (device.getId().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Subclass hook: registerDevice sends this set and also hands it to RegistrationCallback.
     */
    public abstract com.google.common.collect.ImmutableSet<String> getClientInfo();

    /**
     * Returns the first queued task whose class is class_ or a subclass of it, found under the
     * list lock; null if there is none.
     */
    public final <T extends PendingTask> T findTask(Class<T> class_) {
        synchronized (this.tasks) {
            for (PendingTask task : (ArrayList<PendingTask>) this.tasks) {
                if (class_.isAssignableFrom(task.getClass())) {
                    return (T) task;
                }
            }
            return null;
        }
    }

    /**
     * 0: not registered, 1: registered without a shared key, 2: paired.
     */
    public final int getPairingState() {
        // A missing device_id gives 0 even if a shared key is still stored.
        if (this.prefs.get().getString("device_id", null) == null) {
            return 0;
        }
        if (this.prefs.get().getString("shared", null) == null) {
            return 1;
        }
        return 2;
    }

    public final boolean hasTasks() {
        synchronized (this.tasks) {
            return !this.tasks.isEmpty();
        }
    }

    /**
     * Wraps each stored device with a flag marking this device's own entry; before pairing the
     * list is empty, and the result cannot be modified.
     */
    public final List<DeviceInfo> getDevices() {
        if (this.getPairingState() < 2) {
            return Collections.emptyList();
        }
        List<TouchApi.Device> list = this.deviceStore.getDevices();
        ArrayList arrayList = new ArrayList<>(list.size());
        // ownId may be null, and then no entry is marked current.
        String ownId = this.prefs.get().getString("device_id", null);
        for (TouchApi.Device device : list) {
            arrayList.add(new DeviceInfoImpl(device, device.getId().equals(ownId)));
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * The device of the list the shared key goes to: the one this device is connecting to
     * (connectingId), or null when it is not listed or no connection is under way.
     */
    public final TouchApi.Device selectDevice(List<TouchApi.Device> list) {
        String target = this.connectingId;
        if (target == null) {
            return null;
        }
        for (TouchApi.Device device : list) {
            if (target.equals(device.getId())) {
                return device;
            }
        }
        return null;
    }

    /**
     * True only when this device has an id and a listed device carries it; an empty list or no id
     * gives false.
     */
    public final boolean containsCurrentDevice(List<TouchApi.Device> list) {
        if (list.isEmpty()) {
            return false;
        }
        String ownId = this.prefs.get().getString("device_id", null);
        if (ownId == null) {
            return false;
        }
        for (TouchApi.Device device : list) {
            if (device.getId().equals(ownId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Undoes storeSharedKey: Base64-decode, decrypt with SecureCipher, then use every decrypted
     * byte as the AES key (32 bytes make an AES-256 key). Null when no key is stored or decryption
     * fails, and encryptWithKey treats that as no key.
     */
    public final SecretKeySpec getSharedKey() {
        String storedKey = this.prefs.get().getString("shared", null);
        if (storedKey == null) {
            return null;
        }
        byte[] encrypted = Base64.decode(storedKey, Base64.DEFAULT);
        byte[] decrypted = ((SecureCipher) ((CryptoFactoryImpl) this.cryptoFactory).cipherProvider.get()).decrypt(encrypted);
        if (decrypted == null) {
            return null;
        }
        return new SecretKeySpec(decrypted, 0, decrypted.length, "AES");
    }

    public final void notifyListeners() {
        // The state is read once, and every listener gets that same value.
        int state = this.getPairingState();
        Iterator<StateListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(state);
        }
    }

    /**
     * For another device, a copy of the stored list without the first entry carrying that id goes
     * through setDevices, which saves it and notifies listeners; an id not in the list changes
     * nothing. For this device's own id it resyncs when paired.
     */
    public final void removeDevice(String deviceId) {
        if (!deviceId.equals(this.authProvider.getDeviceId())) {
            List<TouchApi.Device> list = this.deviceStore.getDevices();
            for (int i = 0; i < list.size(); ++i) {
                if (deviceId.equals(list.get(i).getId())) {
                    // The stored list comes back unmodifiable, so a copy is edited.
                    ArrayList<TouchApi.Device> remaining = new ArrayList<>(list);
                    remaining.remove(i);
                    this.setDevices(remaining);
                    return;
                }
            }
            return;
        }
        this.syncIfPaired();
    }

    /**
     * During a join with a call in flight, a device fetch is chained onto that call and nothing
     * else happens. Otherwise, when paired, the previous poll is cancelled and a new fetch is kept
     * in pollCall.
     */
    public final void resumePending() {
        DeviceRequest currentJoin = this.currentJoin;
        DeviceRepository repository = this.api;
        if (currentJoin != null) {
            CancelableCallback<ResultCode> joinCall = this.joinCall;
            if (joinCall != null) {
                // The fetch joins the join's own call in joinCall.call, so cancelling the join
                // cancels both.
                Cancellable join = joinCall.call;
                Cancellable fetch = repository.fetchDevices(null, new JoinDevicesCallback(this, 16), new DispatchCallback8(this, 25));
                joinCall.call = () -> {
                    fetch.cancel();
                    if (join != null) {
                        join.cancel();
                    }
                };
                return;
            }
        }
        if (this.getPairingState() >= 2) {
            DeviceRepository.KeyStoreTask pollCall = this.pollCall;
            if (pollCall != null) {
                pollCall.cancel();
            }
            this.pollCall = repository.fetchDevices(null, new SwitchCallback5(this, 23), new TouchCallback(this, 0));
        }
    }

    /**
     * Runs the requests queued while this device was not registered or a resync was in flight,
     * once it is registered and no resync runs; until then they stay queued.
     */
    public final void processPending() {
        if (this.getPairingState() < 1 || this.refreshCall != null) {
            return;
        }
        // Copying before clearing lets a task add to pending without disturbing this loop; such
        // additions wait for the next call.
        ArrayList<Runnable> queued = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : queued) {
            task.run();
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onInit() {
    }

    /**
     * Registers this device once. It is skipped when already registered, while a registration is
     * in flight, or before a push key arrives.
     */
    public final void registerDevice() {
        if (this.getPairingState() >= 1) {
            return;
        }
        if (this.registerCall != null) {
            return;
        }
        String pushKey = this.pushKey;
        if (pushKey == null) {
            return;
        }
        // Example: a version name of 1.2 gives OFA/1.2.
        String clientVersion = "OFA/" + PackageUtils.getVersionName(this.appContext);
        com.google.common.collect.ImmutableSet<String> singletonImmutableSet = this.getClientInfo();
        // The form factor is sent as tablet or mobile. The same push key, version string and
        // client info set also go to RegistrationCallback.
        this.registerCall = this.api.submitEncryptedRequest(Build.MODEL, clientVersion, DisplayUtil.isTabletFormFactor() ? "tablet" : "mobile", this.encryptForServer(pushKey), singletonImmutableSet,
                new RegistrationCallback(this, pushKey, clientVersion, singletonImmutableSet, 1), new TouchCallback(this, 1));
    }

    public final void removeListener(StateListener listener) {
        this.listeners.removeObserver(listener);
    }

    /**
     * Submits a key request and wraps its task with callback, so cancelling the result cancels the
     * task and drops the callback; bl goes unchanged to the error handler.
     */
    public final CancelableCallback<ResultCode> startRequest(StringPair3 stringPair3, Callback<ResultCode> callback, boolean bl) {
        ResultHandler4 resultHandler4 = new ResultHandler4(this, 5, callback);
        JoinErrorHandler joinErrorHandler = new JoinErrorHandler(this, bl, stringPair3, callback);
        DeviceRepository.KeyStoreTask keyStoreTask = this.api.submitKeyRequest(stringPair3, resultHandler4, joinErrorHandler);
        return new CancelableCallback<>(keyStoreTask, callback);
    }

    /**
     * Replaces the stored list with a copy of list and saves it. connectingId is set to the first
     * device marked connecting, or null if none is. Listeners are told, and that connecting device
     * is returned.
     */
    public TouchApi.Device setDevices(List<TouchApi.Device> list) {
        TouchApi.Device connecting = null;
        this.connectingId = null;
        for (TouchApi.Device candidate : list) {
            if (candidate.isConnecting()) {
                this.connectingId = candidate.getId();
                connecting = candidate;
                break;
            }
        }
        DeviceListStore deviceListStore = this.deviceStore;
        // The cache is set before the save is requested, so getDevices returns the new list at
        // once, whenever the write finishes.
        deviceListStore.requestSave(deviceListStore.cache = new ArrayList<>(list));
        Iterator<StateListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDevicesChanged();
        }
        return connecting;
    }

    public void storeSharedKey(SecretKey secretKey) {
        SharedPreferences.Editor editor = this.prefs.get().edit();
        byte[] encoded = secretKey.getEncoded();
        // apply() writes in the background, but the in-memory preferences update at once.
        // getPairingState therefore already reports 2 when listeners are notified. A key the
        // cipher fails to encrypt (null) is not stored, and the state stays as it was.
        byte[] encrypted = ((SecureCipher) ((CryptoFactoryImpl) this.cryptoFactory).cipherProvider.get()).encrypt(encoded, false, false);
        if (encrypted != null) {
            editor.putString("shared", Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply();
        }
        this.notifyListeners();
    }

    /**
     * A part of the sync service that lives as long as it (the messenger, the sign-in manager);
     * findTask looks them up by class. start() runs nothing in either.
     */
    public interface PendingTask
    {
        void start() throws JSONException;
    }

    /**
     * Marker type; TouchDevices casts it to CryptoFactoryImpl to reach the cipher provider.
     */
    public interface CryptoFactory
    {
    }

    /**
     * Loads and saves the device list as a JSON array in the private file ftouch_devs through the
     * AbstractLoader base; cache holds the list once it is known.
     */
    public static final class DeviceListStore extends AbstractLoader
    {
        /**
         * Null until loaded or set; setDevices assigns it directly.
         */
        public List<TouchApi.Device> cache;
        public final Context context;
        public final String fileName;

        public DeviceListStore(OperaApplication operaApplication, Dispatcher2 dispatcher2)
        {
            super(dispatcher2);
            this.context = operaApplication.getApplicationContext();
            this.fileName = "ftouch_devs";
        }

        @Override
        public final Object load() throws IOException
        {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = this.context.openFileInput(this.fileName);
                JSONArray array = new JSONArray(IoUtils.readString(fileInputStream));
                ArrayList arrayList = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); ++i) {
                    arrayList.add(new StoredDevice(new JsonObjectWrapper(array.getJSONObject(i))));
                }
                return arrayList;
            } catch (JSONException | IOException e) {
                return null;
            } finally {
                IoUtils.closeQuietly(fileInputStream);
            }
        }

        @Override
        public final void save(Object object) throws IOException {
            List list = (List) object;
            JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
            if (list != null) {
                for (TouchApi.Device device : (List<TouchApi.Device>) list) {
                    JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
                    jsonObjectWrapper.putObject(device.getId(), "id");
                    jsonObjectWrapper.putObject(device.getGroupId(), "group");
                    jsonObjectWrapper.putObject(device.getName(), "name");
                    jsonObjectWrapper.putObject(device.getDescription(), "version");
                    jsonObjectWrapper.putObject(device.getModel(), "kind");
                    jsonObjectWrapper.putObject(Base64.encodeToString(device.getPublicKey().getEncoded(), Base64.NO_WRAP), "public_key");
                    jsonObjectWrapper.putLong(device.getCreatedAt().getTime(), "last_seen");
                    Set<String> set = device.getCapabilities();
                    JsonArrayWrapper capabilityArray = new JsonArrayWrapper();
                    for (String capability : set) {
                        capabilityArray.put(capability);
                    }
                    jsonObjectWrapper.putObject(capabilityArray, "capabilities");
                    jsonArrayWrapper.put(jsonObjectWrapper);
                }
            }
            FileOutputStream fileOutputStream = null;
            try {
                // MODE_PRIVATE without append replaces the file, so each save rewrites the whole
                // list.
                fileOutputStream = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
                fileOutputStream.write(jsonArrayWrapper.toString().getBytes());
            }
            finally {
                IoUtils.closeQuietly(fileOutputStream);
            }
        }

        @Override
        public final void onLoaded(Object object) {
            List list = (List) object;
            if (this.cache == null) {
                this.cache = list;
            }
        }

        /**
         * Without a cache, ensureLoaded is called; if that leaves the cache null, it becomes an
         * empty list, so this never returns null.
         */
        public final List<TouchApi.Device> getDevices() {
            List<TouchApi.Device> cache = this.cache;
            if (cache != null) {
                return Collections.unmodifiableList(cache);
            }
            this.ensureLoaded();
            if (this.cache == null) {
                this.cache = Collections.emptyList();
            }
            return Collections.unmodifiableList(this.cache);
        }

        public static final class StoredDevice extends DefaultDevice
        {
            public StoredDevice(JsonObjectWrapper jsonObjectWrapper) throws JSONException {
                // last_seen defaults to the current time when absent, and a public key that cannot
                // be decoded throws JSONException, which makes load return null.
                super(jsonObjectWrapper.getString("id"), jsonObjectWrapper.getString("group"), jsonObjectWrapper.getString("name"), jsonObjectWrapper.getString("version"), jsonObjectWrapper.getString("kind"), StoredDevice.publicKeyOf(jsonObjectWrapper.getString("public_key")), new Date(jsonObjectWrapper.json.optLong("last_seen", System.currentTimeMillis())), StoredDevice.capabilitiesOf(jsonObjectWrapper.optJsonArray("capabilities")));
            }

            private static PublicKey publicKeyOf(String encoded) throws JSONException {
                PublicKey key = CryptoUtils.decodePublicKey(Base64.decode(encoded, Base64.DEFAULT));
                if (key == null) {
                    throw new JSONException("Badly formatted public_key");
                }
                return key;
            }

            /**
             * A missing capabilities array gives an empty set.
             */
            private static ImmutableSet<String> capabilitiesOf(JsonArrayWrapper jsonArrayWrapper) throws JSONException {
                if (jsonArrayWrapper == null) {
                    return ImmutableSet.of();
                }
                ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
                for (int i = 0; i < jsonArrayWrapper.length(); ++i) {
                    builder.add(jsonArrayWrapper.getString(i));
                }
                return builder.build();
            }
        }
    }

    /**
     * One join attempt: the candidate devices, a timer around the timeout runnable, the caller's
     * callback, and a flag kept as refresh.
     */
    public static final class DeviceRequest
    {
        public final List<TouchApi.Device> devices;
        public final unnamed.DelayedTask timer;
        public final Callback<String> callback;
        public final boolean refresh;

        public DeviceRequest(List list, TouchActionRunnable runnable, Callback callback, boolean refresh)
        {
            this.devices = list;
            this.timer = new unnamed.DelayedTask(runnable);
            this.callback = callback;
            this.refresh = refresh;
        }
    }

    /**
     * Runs its runnable unless it was cancelled; cancel only drops the reference, so a run after
     * cancel does nothing.
     */
    public static final class CancelableTask implements Cancellable, Runnable {
        public Runnable runnable;

        public CancelableTask(TouchActionRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void cancel() {
            this.runnable = null;
        }

        @Override
        public final void run() {
            Runnable runnable = this.runnable;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Creates the real call only when run. If cancel comes before run, the factory is never used;
     * after run, the created call is what cancel stops. Clearing supplier means a second run
     * creates nothing.
     */
    public static final class DelayedTask<T>
    extends CancelableCallback<T>
    implements Runnable {
        public TaskFactory supplier;

        public DelayedTask(TaskFactory factory, Callback<T> callback) {
            super(null, callback);
            this.supplier = factory;
        }

        @Override
        public final void cancel() {
            super.cancel();
            this.supplier = null;
        }

        @Override
        public final void run() {
            TaskFactory factory = this.supplier;
            if (factory != null) {
                this.call = factory.create();
                this.supplier = null;
            }
        }
    }

    public interface TaskFactory {
        CancelableCallback create();
    }

    /**
     * Pairs a cancellable call with a result callback. complete clears both through cancel before
     * calling back, so it delivers at most once, and it also cancels the call. A complete after
     * cancel delivers nothing.
     */
    public static class CancelableCallback<T>
    implements Cancellable {
        public Cancellable call;
        public Callback<T> callback;

        public CancelableCallback(Cancellable call, Callback<T> callback) {
            this.call = call;
            this.callback = callback;
        }

        public final void complete(T value) {
            Callback<T> callback = this.callback;
            this.cancel();
            if (callback != null) {
                callback.onResult(value);
            }
        }

        @Override
        public void cancel() {
            Cancellable call = this.call;
            if (call != null) {
                call.cancel();
                this.call = null;
            }
            this.callback = null;
        }
    }

    /**
     * Read-only view of a device: kind is the model, and last seen is the creation date of the
     * wrapped device.
     */
    public static final class DeviceInfoImpl
    implements DeviceInfo
    {
        public final TouchApi.Device info;
        public final boolean current;

        public DeviceInfoImpl(TouchApi.Device info, boolean current)
        {
            this.info = info;
            this.current = current;
        }

        @Override
        public final String getKind()
        {
            return info.getModel();
        }

        @Override
        public final Date getLastSeen()
        {
            return info.getCreatedAt();
        }

        @Override
        public final boolean isCurrent()
        {
            return current;
        }

        @Override
        public final ImmutableSet<String> getCapabilities()
        {
            return info.getCapabilities();
        }

        @Override
        public final String getGroupId()
        {
            return info.getGroupId();
        }

        @Override
        public final String getId()
        {
            return info.getId();
        }

        @Override
        public final String getName()
        {
            return info.getName();
        }
    }

    public interface StateListener
    {
        void onStateChanged(int state);

        void onDevicesChanged();

        void onTaskAdded();

        /**
         * Empty defaults for two callbacks; onTaskAdded stays abstract.
         */
        abstract class StateListenerAdapter implements StateListener
        {
            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public final void onDevicesChanged() {
            }
        }
    }

    public interface DeviceInfo
    {
        String getKind();

        Date getLastSeen();

        boolean isCurrent();

        ImmutableSet<String> getCapabilities();

        String getGroupId();

        String getId();

        String getName();
    }

    public enum ResultCode {
        SUCCESS,
        FAILED,
        FAILED_INVALID_GROUP
    }

    /**
     * One pairing session: its pending steps, a timeout, and a result code whose bits the steps
     * set; finishing (once) cancels the timeout, stops the steps left and tells the listener the
     * result code (CallbackDispatcher2 restarts the steps or finishes it by the result it hears).
     */
    public static final class SessionController {
        /**
         * A copy-on-write list, so the loop in finish walks a snapshot even if a step's stop
         * changes the list.
         */
        public final java.util.concurrent.CopyOnWriteArrayList<PairingStep> pendingRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
        public Cancellable timeoutTask;
        public int resultCode;
        public boolean finished;
        public Callback<Integer> listener;

        public final void finish() {
            // The flag is set before any callback, so a step or listener that calls finish again
            // returns at once.
            if (finished) {
                return;
            }
            finished = true;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }
            for (PairingStep step : pendingRequests) {
                step.stop();
            }
            pendingRequests.clear();
            if (listener != null) {
                listener.onResult2(resultCode);
            }
        }
    }

    /** Carries the pairing channel's encrypted messages to paired devices (unset until given one). */
    public MessageTransport transport;

    /**
     * A push telling that messages wait for this device (push type 7): when paired, the waiting
     * device data is polled again, as resumePending does.
     */
    public final void startInputMonitor() {
        resumePending();
    }
}
