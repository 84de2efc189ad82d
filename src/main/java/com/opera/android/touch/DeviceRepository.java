/*
 * Client for the device-group REST API, built on RestClient and using this device's key store
 * credentials. Each request method wraps its work in a KeyStoreJob and starts it as a
 * KeyStoreTask. The job runs on a background thread, mostly to read the auth token, and returns a
 * CancellableTask or null. On the main thread the task then starts the HTTP request, or reports a
 * key store failure. Nested classes parse the server's JSON into device records, credentials and
 * encrypted messages, and computeFingerprint hashes a device's identity with a salt.
 */
package com.opera.android.touch;

import android.os.AsyncTask;
import android.util.Base64;

import com.opera.android.premium.newonboarding.PremiumOnboardingLauncher;
import com.opera.api.Callback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

import unnamed.AsyncTaskRunner;
import unnamed.Cancellable;
import unnamed.CodedError;
import unnamed.ConcatUtil;
import unnamed.CreateSessionTask;
import unnamed.DateParser;
import unnamed.DispatchCallback9;
import unnamed.Iterators;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.CryptoUtils;
import unnamed.ProviderTask2;
import unnamed.ResultHandler4;
import unnamed.StringPair3;
import unnamed.SubmitDeviceTask;
import unnamed.SubmitEncryptedTask;
import unnamed.TaskExecutor;
import unnamed.TouchCallback;
import unnamed.TranslationRunnable;

public abstract class DeviceRepository extends RestClient implements TouchApi {
    public static final int DEFAULT_VERSION = 0;
    /**
     * The jobs read the auth token from it on the background thread, and a null token fails the
     * job.
     */
    public final TouchKeyStore keyStore;
    public final String tag;

    /**
     * AsyncTask that runs a KeyStoreJob in the background, then runs the returned CancellableTask
     * on the main thread. Cancelling it cancels the started request if there is one, and otherwise
     * the AsyncTask itself.
     */
    public static final class KeyStoreTask extends AsyncTask implements Cancellable {
        public final Callback<CodedError> callback;
        /**
         * Set in onPostExecute once the request has started. Until then, cancel() goes to the
         * AsyncTask.
         */
        public Cancellable pendingCancel;
        public final KeyStoreJob job;

        public KeyStoreTask(KeyStoreJob job, Callback<CodedError> callback) {
            this.job = job;
            this.callback = callback;
        }

        @Override
        public final void cancel() {
            if (pendingCancel != null) {
                pendingCancel.cancel();
            } else {
                // Passing false means a job already running is not interrupted, but onPostExecute
                // will not run after the cancel.
                cancel(false);
            }
        }

        @Override
        public final Object doInBackground(Object[] params) {
            return job.run();
        }

        @Override
        public final void onPostExecute(Object result) {
            // A null result is how a job reports missing credentials. callback then gets ApiError
            // code -1; with a null callback the failure is dropped.
            CancellableTask cancellableTask = (CancellableTask) result;
            if (cancellableTask != null) {
                pendingCancel = cancellableTask.run();
            } else if (callback != null) {
                callback.onResult2(new ApiError(-1, "KeyStore failure"));
            }
        }
    }

    /**
     * Runs off the main thread and returns null on key store failure.
     */
    public interface KeyStoreJob {
        CancellableTask run();
    }

    /**
     * Runs on the main thread, starts the request and returns its handle for cancellation.
     */
    public interface CancellableTask {
        Cancellable run();
    }

    public static class DeviceRecord extends DefaultDevice {
        /**
         * id, group_id, name, kind and public_key are read with getString, which may throw
         * JSONException. client_version, last_seen and client_capabilities use the opt getters.
         */
        public DeviceRecord(JsonObjectWrapper json) throws JSONException, ParseException {
            super(json.getString("id"), json.getString("group_id"), json.getString("name"), json.optString("client_version"), json.getString("kind"), parsePublicKey(json.getString("public_key")), parseLastSeen(json.optString("last_seen")), parseCapabilities(json.optJsonArray("client_capabilities")));
        }

        private static com.google.common.collect.ImmutableSet parseCapabilities(JsonArrayWrapper capabilities) throws JSONException {
            // A missing capabilities array gives an empty set, and duplicate entries collapse in
            // the set.
            if (capabilities == null) {
                return com.google.common.collect.ImmutableSet.of();
            }
            com.google.common.collect.ImmutableSet.Builder builder = new com.google.common.collect.ImmutableSet.Builder<>();
            for (int i = 0; i < capabilities.length(); i++) {
                builder.add(capabilities.getStringAt(i));
            }
            return builder.build();
        }

        private static Date parseLastSeen(String lastSeen) {
            try {
                return DateParser.parse(lastSeen);
            } catch (ParseException e) {
                return new Date();
            }
        }

        private static PublicKey parsePublicKey(String pem) throws JSONException {
            byte[] decoded = null;
            // Only PEM text is accepted. Index 11 is the length of "-----BEGIN ", so the search
            // for the label's closing dashes starts after the opening ones. The decoded text runs
            // from there to the -----END marker. For example, "-----BEGIN PUBLIC
            // KEY-----MIIB...-----END PUBLIC KEY-----" decodes MIIB...
            if (pem.startsWith("-----BEGIN ")) {
                int labelEnd = pem.indexOf("-----", 11);
                if (labelEnd != -1) {
                    int endMarker = pem.indexOf("-----END ", labelEnd + "-----".length());
                    if (endMarker != -1) {
                        decoded = Base64.decode(pem.substring(labelEnd + "-----".length(), endMarker), Base64.DEFAULT);
                    }
                }
            }
            PublicKey key = decoded == null ? null : CryptoUtils.decodePublicKey(decoded);
            if (key != null) {
                return key;
            }
            // Non-PEM input, or a key CryptoUtils cannot decode, fails the whole record.
            throw new JSONException("Badly formatted public_key");
        }
    }

    public static final class AuthenticatedDevice extends DeviceRecord {
        /**
         * Read only for the device that parseDeviceList matches to connecting_device.
         */
        public final String authenticationString;

        public AuthenticatedDevice(JsonObjectWrapper json) throws JSONException, ParseException {
            super(json);
            authenticationString = json.getString("authentication_string");
        }
    }

    /**
     * Registration credentials exposed as a Peer: getId returns the device id and getToken the
     * auth token.
     */
    public static final class DeviceCredentials implements Peer {
        public final String deviceId;
        public final String authToken;

        public DeviceCredentials(JsonObjectWrapper wrapper) throws JSONException {
            deviceId = wrapper.getString("id");
            authToken = wrapper.getString("auth_token");
        }

        @Override
        public final String getId() {
            return deviceId;
        }

        @Override
        public final String getToken() {
            return authToken;
        }
    }

    /**
     * A server encryption-key payload exposed as a ClientInfo. The platform, app name and app
     * version getters return content, encrypted_by and signature.
     */
    public static final class EncryptedMessage implements ClientInfo {
        public final String content;
        public final String encryptedBy;
        public final String signature;

        public EncryptedMessage(JsonObjectWrapper json) throws JSONException {
            encryptedBy = json.getString("encrypted_by");
            content = json.getString("content");
            signature = json.getString("signature");
            json.getString("created_at");
        }

        @Override
        public final String getPlatform() {
            return content;
        }

        @Override
        public final String getAppName() {
            return encryptedBy;
        }

        @Override
        public final String getAppVersion() {
            return signature;
        }
    }

    public DeviceRepository(TaskExecutor taskExecutor, TouchKeyStore keyStoreApi) {
        super(taskExecutor);
        keyStore = keyStoreApi;
        tag = null;
    }

    /**
     * Produces "<base64 SHA-512 digest>$<salt>". If SHA-512 is unavailable, the digest part is
     * empty and the result starts with $.
     */
    public static String computeFingerprint(String deviceName, String userAlias, PublicKey publicKey, String salt) {
        StringBuilder sb = new StringBuilder();
        // Hash input order is userAlias, then the NO_WRAP Base64 of the public key, then deviceName, then
        // salt. Changing the order changes every fingerprint.
        String input = Iterators.startBuilder(userAlias).append(Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP)).append(deviceName).append(salt).toString();
        String digest = "";
        try {
            digest = Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(input.getBytes()), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException unused) {
        }
        // The digest is joined with "$" and salt, so salt is both hashed and carried in the
        // result.
        return ConcatUtil.concat(sb, digest, "$", salt);
    }

    /**
     * Fills records with one entry per element of devices, in server order. Returns the entry
     * whose id equals connecting_device, parsed as an AuthenticatedDevice, or null when that field
     * is absent or matches no entry.
     */
    public static AuthenticatedDevice parseDeviceList(JsonObjectWrapper json, ArrayList records) throws JSONException {
        try {
            // Cleared first, so records holds only this response. A parse error leaves the entries
            // before it in place.
            records.clear();
            AuthenticatedDevice connectingDevice = null;
            String connectingId = json.optStringOrDefault("connecting_device", null);
            JsonArrayWrapper devices = json.getJsonArray("devices");
            for (int i = 0; i < devices.length(); i++) {
                JsonObjectWrapper device = devices.getObject(i);
                // If two entries share the connecting id, both become AuthenticatedDevice and the
                // last one is returned.
                if (connectingId != null && connectingId.equals(device.getString("id"))) {
                    connectingDevice = new AuthenticatedDevice(device);
                    records.add(connectingDevice);
                } else {
                    records.add(new DeviceRecord(device));
                }
            }
            return connectingDevice;
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged. A checked ParseException, which the
            // record constructors declare, therefore leaves this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every request method hands a job to startKeyStoreTask. The same error callback also goes to
     * the KeyStoreTask for key store failure.
     */
    public final KeyStoreTask signInDevice(final String challenge, final Runnable onSignedIn, Callback onError) {
        return startKeyStoreTask(new ProviderTask2(this, challenge, onSignedIn, onError), onError);
    }

    @Override
    public final KeyStoreTask pairDevice(String token, Callback onPaired, Callback onError) {
        return startKeyStoreTask(new PremiumOnboardingLauncher(this, onPaired, onError, token), onError);
    }

    @Override
    public final KeyStoreTask createSession(final Device device, final Callback keyValueStoreCallback, final Runnable runnable, byte[] publicKey) {
        return startKeyStoreTask(new CreateSessionTask(this, publicKey, device, runnable, keyValueStoreCallback), keyValueStoreCallback);
    }

    public final KeyStoreTask submitKeyRequest(final StringPair3 stringPair, final ResultHandler4 resultHandler, final Callback submitCallback) {
        return startKeyStoreTask(new ProviderTask2(this, stringPair, resultHandler, submitCallback), submitCallback);
    }

    public final KeyStoreTask submitDeviceRequest(final DispatchCallback9 dispatchCallback9, final TranslationRunnable translationRunnable) {
        return startKeyStoreTask(new SubmitDeviceTask(this, translationRunnable, dispatchCallback9), dispatchCallback9);
    }

    public final KeyStoreTask submitEncryptedRequest(final String name, final String clientVersion, final String kind, final String notificationToken, com.google.common.collect.ImmutableSet capabilities, final Callback onRegistered, final TouchCallback onError) {
        return startKeyStoreTask(new SubmitEncryptedTask(this, name, clientVersion, kind, notificationToken, capabilities, onRegistered, onError), onError);
    }

    /**
     * Deletes a device of the group with this device's credentials; onDeleted runs once the server
     * has done it. Without credentials nothing is sent and onError gets the key store failure.
     */
    public final KeyStoreTask deleteDevice(String deviceId, Runnable onDeleted, Callback onError) {
        return startKeyStoreTask(() -> {
            // Runs on the background thread. A null token returns null, which KeyStoreTask reports
            // as a key store failure.
            String token = keyStore.getAuthToken();
            // The request itself is built later, on the main thread, in onPostExecute.
            return token == null ? null
                    : () -> new DeleteDeviceRequest(this, onError, onDeleted, deviceId, token);
        }, onError);
    }

    /**
     * Updates this device's registration (its push token, client version and capabilities) with
     * its credentials; onUpdated runs once the server has stored them.
     */
    public final KeyStoreTask updateDevice(String version, String notificationToken,
            com.google.common.collect.ImmutableSet<String> capabilities, Runnable onUpdated,
            Callback onError) {
        return startKeyStoreTask(() -> {
            String token = keyStore.getAuthToken();
            if (token == null) {
                return null;
            }
            // Capabilities are copied into client_capabilities in the set's iteration order.
            JsonArrayWrapper capabilityList = new JsonArrayWrapper();
            for (String capability : capabilities) {
                capabilityList.put(capability);
            }
            JsonObjectWrapper body = new JsonObjectWrapper();
            // putObject takes the value first and the key second.
            body.putObject(version, "client_version");
            body.putObject(notificationToken, "notification_token");
            body.putObject(capabilityList, "client_capabilities");
            return () -> new UpdateDeviceRequest(this, onError, token, body, onUpdated);
        }, onError);
    }

    /**
     * Fetches the group's device list with this device's credentials; onDevices gets the list.
     * Both callers pass a null filter: the whole list is fetched.
     */
    public final KeyStoreTask fetchDevices(String filter, Callback onDevices, Callback onError) {
        return startKeyStoreTask(() -> {
            // As in deleteDevice, no token means no request is sent.
            String token = keyStore.getAuthToken();
            return token == null ? null
                    : () -> new ListDevicesRequest(this, onError, onDevices, token);
        }, onError);
    }

    /**
     * Starts the task at once and returns it so the caller can cancel it. DEFAULT_VERSION (0)
     * sizes the empty params array, which doInBackground ignores.
     */
    public static KeyStoreTask startKeyStoreTask(KeyStoreJob job, Callback callback) {
        KeyStoreTask keyStoreTask = new KeyStoreTask(job, callback);
        AsyncTaskRunner.execute(keyStoreTask, new Void[DEFAULT_VERSION]);
        return keyStoreTask;
    }

    // Rethrows checked exceptions that the caller does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
