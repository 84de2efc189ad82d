/*
 * Keeps one JSON-RPC session over a WebSocket open while any LiveData observer is active, and
 * routes server messages to observers keyed by event name and id. An EventObserver registers
 * itself in observers when it becomes active and removes itself when inactive. The first
 * registration triggers connect, and the last removal tears the session down. connect waits for
 * account data and a URI, then sends a hello followed by one observe request per key. startTimer,
 * stopTimer and retryTimer drive keep-alive and reconnection, and resetConnection clears the
 * session state.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import okhttp3.OkHttpClient;

public final class RpcObserverHub {
    /**
     * Delay before startTimer fires, counted from connecting or from each received value.
     */
    private static final long PING_TIMEOUT_SECONDS = 20;
    /**
     * Wait before retryTimer runs after a failed session.
     */
    private static final long FAILED_CONNECTION_TIMEOUT_MINUTES = 1;

    public interface ResponseHandler {
        void onInitial(JsonObjectWrapper message);
        void onUpdate(JsonObjectWrapper message);
    }

    /**
     * Map key for observers; two keys match when both the event name and the id are equal.
     */
    public static final class ObserverKey {
        public final String eventName;
        public final long id;

        public ObserverKey(String eventName, long id) {
            this.eventName = eventName;
            this.id = id;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o == null || ObserverKey.class != o.getClass()) {
                return false;
            }

            ObserverKey other = (ObserverKey) o;
            return id == other.id && eventName.equals(other.eventName);
        }

        @Override
        public final int hashCode() {
            // Adds the low 32 bits of id to the name hash, which stays consistent with equals
            // because both use the same fields.
            return (int) id + eventName.hashCode();
        }
    }

    /**
     * LiveData base for one server stream. Its key always has the event name "event" and the given
     * id. onInitial replaces the stored message, while onUpdate merges into it, and then onEvent
     * turns the result into a value.
     */
    public abstract class EventObserver<T> extends NonNullLiveData<T> implements ResponseHandler {
        public final ObserverKey observerKey;
        public JsonObjectWrapper lastMessage;

        public EventObserver(long id, T initialValue) {
            super(initialValue);
            observerKey = new ObserverKey("event", id);
        }

        public abstract void onEvent(JsonObjectWrapper message);

        @Override
        public final void onInitial(JsonObjectWrapper message) {
            lastMessage = message;
            onEvent(lastMessage);
        }

        @Override
        public final void onUpdate(JsonObjectWrapper response) {
            try {
                // A merge that throws leaves both lastMessage and the LiveData value unchanged.
                lastMessage = (JsonObjectWrapper) MathUtils.merge(lastMessage, response);
                onEvent(lastMessage);
            }
            catch (JSONException | IllegalArgumentException | IndexOutOfBoundsException e) {
                // Ignore
            }
        }

        @Override
        public final void onActive() {
            HashMap<ObserverKey, ResponseHandler> map = observers;
            // Sampled before put, so it is true only for the first active observer.
            boolean connect = map.isEmpty();
            map.put(observerKey, this);
            if (connect) {
                // connect sends observe for every key, including this one, so the check below
                // skips a second request.
                connect();
            }
            // A later observer joins an existing session with a single observe request. With no
            // session yet, connect covers it once it runs, because it walks every key.
            if (currentConnection != null && !connect) {
                currentConnection.request("observe", Collections.singletonList(
                        buildObserveEnvelope(observerKey)), null);
            }
        }

        @Override
        public final void onInactive() {
            HashMap<ObserverKey, ResponseHandler> map = observers;
            // Only a key that was actually registered causes any network work.
            if (map.remove(observerKey) != null) {
                // When the last observer is gone, this stops watching account data, cancels the
                // socket and resets without scheduling a retry.
                if (currentConnection != null && map.isEmpty()) {
                    scoreLiveData.removeObserver(observeRunnable);
                    if (currentSession.webSocket != null) {
                        currentSession.webSocket.cancel();
                    }
                    resetConnection(false);
                }
                // After the reset above, currentConnection is null, so stop_observing is sent only
                // while other observers remain.
                if (currentConnection != null) {
                    currentConnection.request("stop_observing", Collections.singletonList(
                            buildObserveEnvelope(observerKey)), null);
                }
            }
        }
    }

    /**
     * Turns event messages into TournamentData through MatchJsonParser, starting from the data it
     * was built with.
     */
    public final class TournamentEventObserver extends EventObserver<TournamentData> {
        @Override
        public final void onEvent(JsonObjectWrapper message) {
            try {
                JsonObjectWrapper wrapper = message;
                // The parser needs tournament_id and time. When either is missing, a copy is made
                // so the server message is not changed, and the gaps are filled from the current
                // value.
                if (!message.has("tournament_id") || !message.has("time")) {
                    wrapper = new JsonObjectWrapper();
                    Iterator<String> keys = message.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        wrapper.putObject(message.getValue(key), key);
                    }
                    if (!wrapper.has("tournament_id")) {
                        wrapper.putLong(getValue().tournamentId, "tournament_id");
                    }
                    if (!wrapper.has("time")) {
                        JsonObjectWrapper timeWrapper = new JsonObjectWrapper();
                        // Milliseconds become whole seconds: a startTimeMs of 1700500 gives a
                        // start of 1700.
                        timeWrapper.putLong(getValue().startTimeMs / 1000, "start");
                        wrapper.putObject(timeWrapper, "time");
                    }
                }
                // Any JSONException in this block keeps the previous value.
                setValue(MatchJsonParser.parseMatch(wrapper));
            }
            catch (JSONException e) {
                // Ignore
            }
        }

        public TournamentEventObserver(TournamentData data) {
            super(data.eventId, data);
        }
    }

    /**
     * Replies to a failed async call with an error object; a null request is ignored. Codes 1 to 4
     * fill message, code and domain "async-rpc": for example, 2 gives "invalid parameters" with
     * code "invalid-argument-error". Any other code sends only "unknown error".
     */
    public static void sendError(RpcCallbackAdapter request, int errorCode, HashMap resultInfo) {
        if (request != null) {
            String domain;
            String detail;
            String errData;
            switch (errorCode) {
                case 1:
                    detail = "no such method";
                    errData = "invalid-method-error";
                    domain = "async-rpc";
                    break;
                case 2:
                    detail = "invalid parameters";
                    errData = "invalid-argument-error";
                    domain = "async-rpc";
                    break;
                case 3:
                    detail = "invalid state";
                    errData = "precondition-failed-error";
                    domain = "async-rpc";
                    break;
                case 4:
                    detail = "message too big";
                    errData = "message-too-big";
                    domain = "async-rpc";
                    break;
                default:
                    domain = null;
                    detail = "unknown error";
                    errData = null;
            }

            JsonRpcClient client = request.delegate;
            long requestId = request.requestId;
            JsonObjectWrapper data = new JsonObjectWrapper();
            // putObject takes the value first and the key second.
            data.putObject("remote-rpc", "layer");
            data.putObject(detail, "message");
            if (domain != null) {
                data.putObject(domain, "domain");
            }
            if (errData != null) {
                data.putObject(errData, "code");
            }

            // resultInfo is passed on unchanged, together with the request id of the original
            // call.
            client.sendNotification(requestId, false, resultInfo, data, true);
        }
    }

    /**
     * Payload for observe and stop_observing: envelope_type holds the key's event name, and id
     * holds its id.
     */
    public static JsonObjectWrapper buildObserveEnvelope(ObserverKey key) {
        JsonObjectWrapper wrapper = new JsonObjectWrapper();
        wrapper.putObject(key.eventName, "envelope_type");
        wrapper.putLong(key.id, "id");
        return wrapper;
    }

    public final TaskExecutor owner;
    public final LiveData<LowerCaseKey> scoreLiveData;
    public final StateObserver observeRunnable = new StateObserver(this, 2);
    public final ActivityWrapper<OkHttpClient> dataSource;
    public final PrivacyPresenter<Uri> uriLiveData = new PrivacyPresenter<>();
    public final MutableState<Boolean> enabledLiveData = new MutableState<>(true);
    /**
     * Active observers by key; whether it is empty decides when to connect and when to tear down.
     */
    public final HashMap<ObserverKey, ResponseHandler> observers = new HashMap<>();
    public final Provider4<String> userAgent;
    public final Provider4<String> versionSupplier;
    /**
     * Both are null while disconnected; they are set together in connect and cleared together in
     * resetConnection.
     */
    public JsonRpcClient currentConnection;
    public WebSocketListenerImpl currentSession;
    /**
     * Gates both the startTimer rescheduling in onValue and the retry scheduling in
     * resetConnection.
     */
    public boolean reconnectEnabled;
    public final ConnectionListener connectionListener = new ConnectionListener();

    public final class ConnectionListener implements JsonRpcClient.Listener {
        public final RpcObserverHub owner = RpcObserverHub.this;
    }

    public final DelayedTask startTimer = new DelayedTask(
            new RunnableTask(this, 20));
    public final DelayedTask stopTimer = new DelayedTask(
            new StopRunnable(this, 24));
    /**
     * Non-null after a failed session; while it is set, connect does nothing.
     */
    public DelayedTask retryTimer;
    public final HashMap handlers = new HashMap<>();

    public final JsonRpcClient.ResponseCallback sessionCallback
            = new JsonRpcClient.ResponseCallback() {

        @Override
        public final void onValue(Object value, HashMap resultInfo) {
            // Any received value cancels stopTimer and, with reconnect enabled, restarts the 20
            // second startTimer countdown.
            stopTimer.cancel();
            if (reconnectEnabled) {
                startTimer.schedule(owner, PING_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            }
        }

        @Override
        public final void onSuccess(HashMap resultInfo) {

        }

        @Override
        public final void onFailure(JsonRpcClient.RpcError error, Map<String, Object> resultInfo) {
            // A failed session is dropped and, if reconnect is enabled, retried after one minute.
            resetConnection(true);
        }
    };

    /**
     * Cancels both timers and forgets the current session. The socket itself is not closed here,
     * so a caller that needs it closed cancels it first, as onInactive does.
     */
    public final void resetConnection(boolean enableReconnect) {
        startTimer.cancel();
        stopTimer.cancel();
        currentConnection = null;
        currentSession = null;
        if (enableReconnect && reconnectEnabled) {
            retryTimer = new DelayedTask(new DispatchRunnable4(this, 27));
            retryTimer.schedule(owner, FAILED_CONNECTION_TIMEOUT_MINUTES, TimeUnit.MINUTES);
        }
    }

    /**
     * Starts a session only when none exists, at least one observer is registered and no retry is
     * pending. If account data or the URI is missing, it registers a OnceObserver with a callback
     * on that LiveData and returns without connecting.
     */
    public final void connect() {
        if (currentConnection != null) {
            return;
        }

        HashMap<ObserverKey, ResponseHandler> map = observers;
        if (map.isEmpty()) {
            return;
        }
        if (null != retryTimer) {
            return;
        }
        LowerCaseKey accountData = scoreLiveData.getValue();
        if (accountData == null) {
            ConnectCallback callback = new ConnectCallback(this, 4);
            new OnceObserver<LowerCaseKey>(scoreLiveData, callback);
            return;
        }

        LiveData<Uri> liveData = uriLiveData;
        Uri url = liveData.getValue();
        Uri uri = url;
        if (null == url) {
            DispatchCallback8 callback8 = new DispatchCallback8(this, 9);
            new OnceObserver<Uri>(liveData, callback8);
            return;
        }

        OkHttpClient httpclient = dataSource.get();

        TaskExecutor taskExecutor = owner;
        WebSocketListenerImpl session = new WebSocketListenerImpl(taskExecutor, uri, httpclient);
        currentSession = session;
        ConnectionListener listener = connectionListener;
        currentConnection = new JsonRpcClient(session, listener);
        // The 20 second countdown starts as soon as the session is created, before any reply
        // arrives.
        startTimer.schedule(taskExecutor, PING_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        JsonRpcClient rpcClient = currentConnection;
        String fn = "hello";
        // Builds the hello payload
        // {"client":{"product":{"name":"ofa","version":<version>,"instance":"final"},"browser":{"user_agent":<agent>}}}.
        JsonObjectWrapper data = new JsonObjectWrapper();
        JsonObjectWrapper client = new JsonObjectWrapper();
        JsonObjectWrapper product = new JsonObjectWrapper();
        product.putObject("ofa", "name");
        Provider4<String> version = versionSupplier;
        product.putObject(version.get(), "version");
        product.putObject("final", "instance");
        client.putObject(product, "product");
        JsonObjectWrapper useragent = new JsonObjectWrapper();
        Provider4<String> agent = userAgent;
        useragent.putObject(agent.get(), "user_agent");
        client.putObject(useragent, "browser");
        data.putObject(client, "client");
        rpcClient.request(fn, Collections.singletonList(data), null);
        // Account data is watched only while connected; onInactive removes this observer on
        // teardown.
        scoreLiveData.observeForever(observeRunnable);
        Iterator<ObserverKey> keys = map.keySet().iterator();
        // Subscribes every registered key on the new session, including observers added while it
        // was disconnected.
        while(keys.hasNext()) {
            ObserverKey key = keys.next();
            JsonRpcClient rpcClient1 = currentConnection;
            JsonObjectWrapper envelope = buildObserveEnvelope(key);
            rpcClient1.request("observe", Collections.singletonList(envelope), null);
        }

    }

    /**
     * Feeds uriSource into uriLiveData through a RouteHandler and drives enabledLiveData from
     * uriLiveData. No session starts here, because connect returns while observers is empty.
     */
    public RpcObserverHub(TaskExecutor owner, ActivityWrapper<OkHttpClient> dataSource, LiveData<LowerCaseKey> scoreLiveData, LiveData<Uri> uriSource, Provider4<String> userAgent,  Provider4<String> versionSupplier ) {
        this.owner = owner;
        this.dataSource = dataSource;
        this.scoreLiveData = scoreLiveData;
        this.userAgent = userAgent;
        this.versionSupplier = versionSupplier;
        uriLiveData.observe(uriSource, new RouteHandler(this, 4));
        SwitchCallback observer = new SwitchCallback(this, 6);
        enabledLiveData.mediator.observe(uriLiveData, observer);
    }

}
