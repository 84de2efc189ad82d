/*
 * Opens a WebSocket using the "oscore.v1" subprotocol and buffers the strings it receives for a
 * single reader. The constructor builds the upgrade request and enqueues it at once, registering
 * this object as the socket's listener. setTitle appends to a lock-guarded buffer, requestMessage
 * takes the buffer or parks one callback, and deliverPending answers that parked callback. Once
 * webSocket is null, a reader with nothing buffered gets null instead of waiting.
 */
package unnamed;

import android.net.Uri;

import com.opera.api.Callback;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;

public final class WebSocketListenerImpl extends BarcodeWriterBase3 implements JsonRpcClient.Transport2 {
    public final TaskExecutor executor;
    public final Object lock;
    public Callback<String> pendingCallback;
    /**
     * null means nothing is buffered.
     */
    public String pendingMessage;
    public WebSocketCall webSocket;

    public WebSocketListenerImpl(TaskExecutor taskExecutor, Uri uri, ClientConfig clientConfig) {
        super(12, 0);
        this.lock = new Object();
        this.executor = taskExecutor;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.url(uri.toString());
        requestBuilder.headers.add("Sec-WebSocket-Protocol", "oscore.v1");
        HttpRequest request = requestBuilder.build();
        WebSocketCall webSocketCall = new WebSocketCall(TaskRunner.INSTANCE, request, this, new Random(),
                clientConfig.pingInterval, clientConfig.deflateThreshold);
        // A request already carrying Sec-WebSocket-Extensions fails the socket instead of
        // connecting, since that header is set below to permessage-deflate.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            webSocketCall.fail(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            // The upgrade uses a copy of the client config with an empty listener factory and its
            // own protocol list.
            ClientConfig.Builder configBuilder = new ClientConfig.Builder(clientConfig);
            EmptyHolder empty = EmptyHolder.EMPTY;
            byte[] emptyBytes = ByteArrays.EMPTY;
            configBuilder.listenerFactory = new ListenerFactory(empty);
            Collection<Protocol> defaultProtocols = WebSocketCall.protocols;
            ArrayList<Protocol> protocols = new ArrayList<>(defaultProtocols);
            Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            // The protocol list must include HTTP/1.1 or h2 prior knowledge, must use prior
            // knowledge alone, and must exclude HTTP/1.0 and null. SPDY/3 is silently dropped.
            if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
            }
            if (protocols.contains(h2PriorKnowledge) && protocols.size() > 1) {
                throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
            }
            if (protocols.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            protocols.remove(Protocol.SPDY_3);
            // A changed protocol list drops the copied route database.
            if (!Equality.areEqual(protocols, configBuilder.protocols)) {
                configBuilder.routeDatabase = null;
            }
            configBuilder.protocols = Collections.unmodifiableList(protocols);
            ClientConfig upgradeConfig = new ClientConfig(configBuilder);
            new LinkedHashMap<>();
            String method = request.method;
            RequestBody body = request.body;
            Map tags = request.tags;
            Map copiedTags;
            if (tags.isEmpty()) {
                copiedTags = new LinkedHashMap<>();
            } else {
                copiedTags = new LinkedHashMap<>(tags);
            }
            Headers.Builder headersBuilder = request.headers.newBuilder();
            // These are the standard version-13 upgrade headers, carrying the socket's key and
            // offering deflate compression.
            headersBuilder.set("Upgrade", "websocket");
            headersBuilder.set("Connection", "Upgrade");
            headersBuilder.set("Sec-WebSocket-Key", webSocketCall.key);
            headersBuilder.set("Sec-WebSocket-Version", "13");
            headersBuilder.set("Sec-WebSocket-Extensions", "permessage-deflate");
            HttpUrl url = request.url;
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = headersBuilder.build();
            // Empty tags collapse to the shared empty map; other tags are copied into an
            // unmodifiable map.
            Map finalTags = copiedTags.isEmpty() ? EmptyMap.INSTANCE
                    : Collections.unmodifiableMap(new LinkedHashMap<>(copiedTags));
            HttpRequest upgradeRequest = new HttpRequest(url, method, headers, body, finalTags);
            HttpCall call = new HttpCall(upgradeConfig, upgradeRequest, true);
            // The call is stored on the socket before it is enqueued, and the response handler
            // receives both the socket and the upgrade request.
            webSocketCall.realCall = call;
            call.enqueue(new ResponseHandler3(webSocketCall, upgradeRequest));
        }
        // This is assigned on both branches, so webSocket is non-null after construction even when
        // the socket was failed.
        this.webSocket = webSocketCall;
    }

    /** The session over a plain okhttp3 client (RpcObserverHub hands its OkHttpClient). */
    public WebSocketListenerImpl(TaskExecutor taskExecutor, Uri uri, OkHttpClient client) {
        this(taskExecutor, uri, new ClientConfig(client));
    }

    /**
     * Hands buffered text to the parked reader. With nothing buffered and the socket still set,
     * the reader keeps waiting; once webSocket is null, it receives null.
     */
    public final void deliverPending() {
        if (this.pendingCallback == null) {
            return;
        }
        String message;
        // Draining under the lock means a concurrent setTitle lands either in this take or in a
        // fresh buffer.
        synchronized (this.lock) {
            message = this.pendingMessage;
            this.pendingMessage = null;
        }
        if (this.webSocket != null && message == null) {
            return;
        }
        Callback<String> callback = this.pendingCallback;
        // The callback is cleared before it is called, so one parked reader is answered only once.
        this.pendingCallback = null;
        callback.onResult2(message);
    }

    /**
     * Takes all buffered text at once, e.g. "ab" after "a" and "b" arrived. With nothing buffered,
     * it answers null right away if webSocket is null and otherwise parks the callback, replacing
     * any earlier one.
     */
    public final void requestMessage(Callback<String> callback) {
        String message;
        synchronized (this.lock) {
            message = this.pendingMessage;
            this.pendingMessage = null;
        }
        if (message == null) {
            if (this.webSocket == null) {
                callback.onResult2(null);
                return;
            }
            this.pendingCallback = callback;
            return;
        }
        callback.onResult2(message);
    }

    @Override
    public final void onClear() {
        TaskRunnable task = new TaskRunnable(this, 16);
        this.executor.post(task).buildAndRun(null);
    }

    @Override
    public final void onRefresh() {
        RunnableTask task = new RunnableTask(this, 21);
        this.executor.post(task).buildAndRun(null);
    }

    /**
     * Only the first string into an empty buffer posts a task; later strings append, e.g. "a" then
     * "b" posts once and buffers "ab".
     */
    @Override
    public final void setTitle(String message) {
        synchronized (this.lock) {
            if (this.pendingMessage == null) {
                this.pendingMessage = message;
                this.executor.post(new PendingMessageTask(this, 25)).buildAndRun(null);
            } else {
                this.pendingMessage = this.pendingMessage + message;
            }
        }
    }
}
