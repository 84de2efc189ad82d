/*
 * Speaks a newline-delimited JSON-array RPC protocol over a WebSocket. Outgoing requests are
 * written as [id, method, {}, params?]. Replies come back as [id, success, metadata,
 * value-or-error] and are matched to callbacks kept in pendingCallbacks by id; id 0 means no reply
 * is expected. onData buffers incoming text, splits it into lines, and routes each line either to
 * dispatchRequest (element 1 is a method name) or to handleResponse. After that it asks the socket
 * for the next message. Once failAll records an error, every later request fails at once and
 * notifications are dropped.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonRpcClient {
    /**
     * Holds text received after the last newline until the rest of the line arrives; null when
     * nothing is pending.
     */
    public String buffer;
    /**
     * Once set it is never cleared here; from then on request fails every callback immediately and
     * sendNotification returns without sending.
     */
    public RpcError error;
    public final Listener listener;
    public final Transport2 socket;
    public final SparseArray<ResponseCallback> pendingCallbacks = new SparseArray<>(1);
    /**
     * Starts at 1 because id 0 on the wire marks a request that wants no reply.
     */
    public int nextId = 1;

    public JsonRpcClient(WebSocketListenerImpl socket, RpcObserverHub.ConnectionListener listener) {
        this.socket = socket;
        this.listener = listener;
        // Asks the socket for its first incoming message as soon as the client exists.
        socket.requestMessage(new ResultCallbackBase(this, 11));
    }

    public static final class RpcError {
        public final String code;
        public final String domain;
        public final String message;
        public final int type;

        public RpcError(int type, String message, String domain, String code) {
            this.type = type;
            this.message = message;
            this.domain = domain;
            this.code = code;
        }
    }

    public interface ResponseCallback {
        void onFailure(RpcError rpcError, Map<String, Object> map);

        void onSuccess(HashMap hashMap);

        void onValue(Object obj, HashMap hashMap);
    }

    public interface Listener {}

    public static JsonObjectWrapper toJsonObject(Map<String, Object> map) {
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
        // Each entry is copied into a fresh wrapper; the wrapper's putObject takes the value
        // before the key.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            jsonObjectWrapper.putObject(entry.getValue(), entry.getKey());
        }
        return jsonObjectWrapper;
    }

    public static HashMap toMap(JsonObjectWrapper jsonObjectWrapper) throws JSONException {
        // Presized to the JSON object's key count, and each value is read through the wrapper.
        HashMap hashMap = new HashMap(jsonObjectWrapper.json.length());
        Iterator<String> it = jsonObjectWrapper.keys();
        while (it.hasNext()) {
            String next = it.next();
            hashMap.put(next, jsonObjectWrapper.getValue(next));
        }
        return hashMap;
    }

    public interface Transport2 {}

    /**
     * Reports the same error, with an empty metadata map, to every callback still in
     * pendingCallbacks, then asks the owning observer hub to reset the connection.
     */
    public final void failAll(int type, String message) {
        this.error = new RpcError(type, message, null, null);
        int index = 0;
        while (true) {
            SparseArray<ResponseCallback> callbacks = this.pendingCallbacks;
            if (index >= callbacks.size()) {
                break;
            }
            callbacks.valueAt(index).onFailure(this.error, Collections.emptyMap());
            index++;
        }
        ((RpcObserverHub.ConnectionListener) this.listener).owner.resetConnection(true);
    }

    public final void request(String method, List list, ResponseCallback responseCallback) {
        RpcError rpcError = this.error;
        // After a failure nothing is sent; a given callback gets the stored error right away.
        if (rpcError != null) {
            if (responseCallback != null) {
                responseCallback.onFailure(rpcError, Collections.emptyMap());
                return;
            }
            return;
        }
        int id = 0;
        // Only requests with a callback take an id. For example, the first two such requests use
        // ids 1 and 2 and leave nextId at 3, while a request without a callback goes out with id
        // 0.
        if (responseCallback != null) {
            id = this.nextId;
            this.nextId = id + 1;
            this.pendingCallbacks.put(id, responseCallback);
        }
        JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        jsonArrayWrapper.json.put(id);
        jsonArrayWrapper.add(method);
        // The third element is always an empty metadata object.
        jsonArrayWrapper.add(new JsonObjectWrapper());
        // A null list leaves the params element out entirely, instead of sending an empty array.
        if (list != null) {
            JsonArrayWrapper params = new JsonArrayWrapper();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                params.add(it.next());
            }
            jsonArrayWrapper.add(params);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(jsonArrayWrapper.toString());
        sb.append("\n");
        // With no open WebSocket the line is dropped, although a callback registered above stays
        // pending.
        WebSocketCall connection = ((WebSocketListenerImpl) this.socket).webSocket;
        if (connection != null) {
            connection.send(sb.toString());
        }
    }

    /**
     * Writes the reply shape that handleResponse parses: id, a boolean, a metadata object built
     * from the map, and a fourth value only when map is true.
     */
    public final void sendNotification(
            long id, boolean item, Map<String, Object> entryType, Object id2, boolean map) {
        if (this.error != null) {
            return;
        }
        JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
        JSONArray jsonArray = jsonArrayWrapper.json;
        jsonArray.put(id);
        jsonArray.put(item);
        jsonArrayWrapper.add(toJsonObject(entryType));
        if (map) {
            jsonArrayWrapper.add(id2);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(jsonArrayWrapper.toString());
        sb.append("\n");
        WebSocketCall connection = ((WebSocketListenerImpl) this.socket).webSocket;
        if (connection != null) {
            connection.send(sb.toString());
        }
    }

    public final void dispatchRequest(JsonArrayWrapper message) throws JSONException {
        List params;
        long id = message.json.getLong(0);
        String method = message.getString(1);
        HashMap metadata = toMap(message.getObject(2));
        // A missing fourth element gives an empty parameter list.
        if (message.length() > 3) {
            JsonArrayWrapper paramArray = message.getArray(3);
            ArrayList arrayList = new ArrayList(paramArray.length());
            for (int i = 0; i < paramArray.length(); i++) {
                arrayList.add(paramArray.get(i));
            }
            params = arrayList;
        } else {
            params = Collections.emptyList();
        }
        // A request with id 0 gets no adapter, so none of the answers below are sent back for it.
        RpcCallbackAdapter rpcCallbackAdapter = id == 0 ? null : new RpcCallbackAdapter(this, id);
        RpcObserverHub.ConnectionListener connectionListener = (RpcObserverHub.ConnectionListener) this.listener;
        connectionListener.getClass();
        if (method.equals("ping")) {
            // A ping answers "pong" only when it has no parameters; a ping with parameters gets
            // error 2.
            if (params.size() == 0) {
                if (rpcCallbackAdapter != null) {
                    rpcCallbackAdapter.onValue("pong", metadata);
                    return;
                }
                return;
            }
            RpcObserverHub.sendError(rpcCallbackAdapter, 2, metadata);
            return;
        }
        // Every method other than ping and update_envelope is answered with error 1.
        if (!method.equals("update_envelope")) {
            RpcObserverHub.sendError(rpcCallbackAdapter, 1, metadata);
            return;
        }
        try {
            if (params.size() != 1 || !(params.get(0) instanceof JsonObjectWrapper)) {
                RpcObserverHub.sendError(rpcCallbackAdapter, 2, metadata);
                return;
            }
            JsonObjectWrapper update = (JsonObjectWrapper) params.get(0);
            JsonObjectWrapper paramsObject = update.optJsonObject("params");
            // The envelope id comes from a nested params object when one is present, otherwise
            // from the update's own id field.
            long envelopeId = paramsObject != null ? paramsObject.getLong("id") : update.getLong("id");
            RpcObserverHub.ObserverKey observerKey =
                    new RpcObserverHub.ObserverKey(update.getString("envelope_type"), envelopeId);
            JsonObjectWrapper envelope = update.optJsonObject("envelope");
            JsonObjectWrapper patch = update.optJsonObject("patch");
            // Exactly one of envelope and patch must be present; having both or neither is error
            // 2.
            if ((patch != null) ^ (envelope != null)) {
                RpcObserverHub.ResponseHandler observer =
                        connectionListener.owner.observers.get(observerKey);
                // An update for a key with no registered observer is still acknowledged as
                // successful.
                if (observer != null) {
                    if (envelope != null) {
                        // A full envelope goes to onInitial; a patch goes to onUpdate.
                        observer.onInitial(envelope);
                    } else {
                        observer.onUpdate(patch);
                    }
                }
                if (rpcCallbackAdapter != null) {
                    rpcCallbackAdapter.onSuccess(metadata);
                }
            } else {
                RpcObserverHub.sendError(rpcCallbackAdapter, 2, metadata);
            }
        } catch (JSONException e) {
            RpcObserverHub.sendError(rpcCallbackAdapter, 2, metadata);
        }
    }

    public final boolean handleResponse(JsonArrayWrapper message) throws JSONException {
        int id = message.getInt(0);
        boolean success = message.json.getBoolean(1);
        HashMap metadata = toMap(message.getObject(2));
        SparseArray<ResponseCallback> callbacks = this.pendingCallbacks;
        ResponseCallback responseCallback = callbacks.get(id);
        // An id with no pending callback makes onData treat the whole stream as invalid.
        if (responseCallback == null) {
            return false;
        }
        if (success) {
            // A fourth element means a value reply; without it the reply is a bare success.
            if (message.length() > 3) {
                Object value = message.get(3);
                // The callback is removed before it runs, so a callback that sends a new request
                // cannot be matched to this id again.
                callbacks.delete(id);
                responseCallback.onValue(value, metadata);
            } else {
                callbacks.delete(id);
                responseCallback.onSuccess(metadata);
            }
        } else {
            JsonObjectWrapper errorObject = message.getObject(3);
            int type = 0;
            // The error layer maps local-rpc to 3, method to 1 and remote-rpc to 2; any other
            // layer leaves type 0.
            switch (errorObject.getString("layer")) {
                case "local-rpc":
                    type = 3;
                    break;
                case "method":
                    type = 1;
                    break;
                case "remote-rpc":
                    type = 2;
                    break;
                default:
                    break;
            }
            String errorMessage = errorObject.getString("message");
            // Domain and code are optional and read as empty strings when absent.
            String domain = errorObject.optString("domain");
            String code = errorObject.optString("code");
            RpcError rpcError = new RpcError(type, errorMessage, domain, code);
            callbacks.delete(id);
            responseCallback.onFailure(rpcError, metadata);
        }
        return true;
    }

    public static void onData(JsonRpcClient client, String data) {
        // A null chunk means the connection failed: every pending callback gets type 4 and no
        // further message is requested.
        if (data == null) {
            client.failAll(4, "Network error");
        } else {
            String previous = client.buffer;
            int newlineIndex;
            if (previous == null) {
                client.buffer = data;
                // Character 10 is the newline that ends each message.
                newlineIndex = data.indexOf(10);
            } else {
                int length = previous.length();
                StringBuilder sb = new StringBuilder();
                sb.append(client.buffer);
                sb.append(data);
                client.buffer = sb.toString();
                // The search starts at the old buffer length, because the earlier text held no
                // newline. For example, a buffer "ab" plus the chunk "c\nx" is searched from index
                // 2 and finds the newline at 3.
                newlineIndex = client.buffer.indexOf(10, length);
            }
            if (newlineIndex > -1) {
                int start = 0;
                do {
                    String line = client.buffer.substring(start, newlineIndex);
                    boolean handled;
                    try {
                        JsonArrayWrapper message = new JsonArrayWrapper(line);
                        handled = true;
                        // A string in position 1 is a method name, so the line is an incoming
                        // request; a boolean there marks a reply.
                        if (message.get(1) instanceof String) {
                            client.dispatchRequest(message);
                        } else {
                            handled = client.handleResponse(message);
                        }
                    } catch (JSONException e) {
                        handled = false;
                    }
                    // The first bad line fails everything and returns without asking for more
                    // data, so lines after it are never read.
                    if (!handled) {
                        client.failAll(2, "Invalid data");
                        return;
                    }
                    start = newlineIndex + 1;
                    newlineIndex = client.buffer.indexOf(10, start);
                } while (newlineIndex != -1);
                // keep any trailing partial line for the next chunk
                if (start == client.buffer.length()) {
                    client.buffer = null;
                } else {
                    client.buffer = client.buffer.substring(start);
                }
            }
            // The next message is requested after every chunk, including one that held no complete
            // line.
            ResultRouter resultRouter = new ResultRouter(client, 10);
            WebSocketListenerImpl webSocketListenerImpl = (WebSocketListenerImpl) client.socket;
            webSocketListenerImpl.requestMessage(resultRouter);
        }
    }
}
