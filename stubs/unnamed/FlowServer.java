package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Flow server, the sync and My Flow service the app reaches at
 * https://&lt;host&gt;/v1 (FlowRequests, the host from remote setting 33), which no one can reach
 * from here: a small HTTPS server on this machine, started by the test that needs it with the TLS
 * context it is given. It keeps what the devices send and hands it back as the server would, in the
 * shapes the app's request classes read: a device registers (DevicesRequest: its id and auth
 * token), lists the devices of its group (ListDevicesRequest), posts items to its group's flow
 * (SendMessageRequest: the item's id) and lists them (KeyRequest), and uploads a file (an
 * upload target from FileStorageRequest, then the form post, answered with the file's location).
 * The items and files stay encrypted as the devices sent them; the server reads none of them.
 */
public final class FlowServer {
    /** A registered device, as it registered (DevicesRequest's body) and the group it is in. */
    public static final class Device {
        public final String id;
        public final String authToken;
        public String groupId;
        public JSONObject registration;
        public long lastSeen = System.currentTimeMillis();

        public Device(String id, String authToken, String groupId, JSONObject registration) {
            this.id = id;
            this.authToken = authToken;
            this.groupId = groupId;
            this.registration = registration;
        }
    }

    /** How large an uploaded file may be, as the upload target tells. */
    public static final long MAX_CONTENT_SIZE = 100L * 1024 * 1024;

    public final HttpsServer server;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Device> devicesByToken = new HashMap<>();
    /** Each group's flow items, in the order they were posted. */
    public final Map<String, List<JSONObject>> items = new HashMap<>();
    /** Upload keys handed out (the group each belongs to) and the files uploaded under them. */
    public final Map<String, String> uploadKeys = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public long nextItemId = 1;
    public int nextDeviceId = 1;

    public FlowServer(SSLContext sslContext) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/v1/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Where the server listens: a port of its own on this machine's loopback address. */
    public InetSocketAddress address() {
        return server.getAddress();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized List<JSONObject> itemsOf(String groupId) {
        List<JSONObject> list = items.get(groupId);
        if (list == null) {
            list = new ArrayList<>();
            items.put(groupId, list);
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        byte[] reply;
        String location = null;
        try {
            String path = exchange.getRequestURI().getRawPath().substring("/v1/".length());
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            String query = exchange.getRequestURI().getRawQuery();
            Object answer;
            synchronized (this) {
                if (method.equals("POST") && path.equals("devices")) {
                    answer = register(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                    status = 201;
                } else if (method.equals("POST") && path.equals("uploads")) {
                    String key = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    if (key == null) {
                        answer = error("Bad upload");
                        status = 400;
                    } else {
                        location = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/v1/files/" + key;
                        answer = new JSONObject();
                        status = 201;
                    }
                } else if (method.equals("GET") && path.startsWith("files/") && files.containsKey(path.substring(6))) {
                    reply = files.get(path.substring(6));
                    send(exchange, 200, "application/octet-stream", reply, null);
                    return;
                } else {
                    Device device = devicesByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (device == null) {
                        answer = error("Unauthorized");
                        status = 401;
                    } else {
                        device.lastSeen = System.currentTimeMillis();
                        answer = answer(device, method, path, query, body, exchange.getRequestHeaders().getFirst("Host"));
                        status = answer == null ? 404 : 200;
                        if (answer == null) {
                            answer = error("Not found");
                        }
                    }
                }
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            reply = error("Bad request").toString().getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, status, "application/json", reply, location);
    }

    /** The answer to a device's request, or null when the server has no such resource. */
    private Object answer(Device device, String method, String path, String query, byte[] body, String host)
            throws JSONException {
        if (method.equals("GET") && path.equals("devices")) {
            return deviceList(device.groupId);
        }
        if (method.equals("PATCH") && path.equals("devices/me")) {
            JSONObject changes = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext();) {
                String key = keys.next();
                device.registration.put(key, changes.get(key));
            }
            return new JSONObject();
        }
        if (method.equals("POST") && path.equals("items")) {
            JSONObject item = new JSONObject(new String(body, StandardCharsets.UTF_8));
            item.put("id", nextItemId++);
            item.put("created_by", device.id);
            itemsOf(device.groupId).add(item);
            return item;
        }
        if (method.equals("GET") && path.equals("items")) {
            String after = parameter(query, "after");
            long afterId = after == null ? 0 : Long.parseLong(after);
            JSONArray list = new JSONArray();
            for (JSONObject item : itemsOf(device.groupId)) {
                if (item.getLong("id") > afterId) {
                    list.put(item);
                }
            }
            return new JSONObject().put("items", list);
        }
        if (method.equals("POST") && path.equals("file-storage")) {
            String key = UUID.randomUUID().toString();
            uploadKeys.put(key, device.groupId);
            return new JSONObject()
                    .put("url", "https://" + host + "/v1/uploads")
                    .put("fields", new JSONObject().put("key", key))
                    .put("expires_at", System.currentTimeMillis() / 1000 + 7 * 24 * 3600)
                    .put("max_content_size", MAX_CONTENT_SIZE);
        }
        return null;
    }

    /** Registers a device in a group of its own; it answers the device's id and auth token. */
    private JSONObject register(JSONObject registration) throws JSONException {
        registration.getString("public_key");
        String id = "device-" + nextDeviceId++;
        Device device = new Device(id, UUID.randomUUID().toString(), "group-" + id, registration);
        devices.put(id, device);
        devicesByToken.put(device.authToken, device);
        return new JSONObject().put("id", id).put("auth_token", device.authToken);
    }

    /** The devices of a group, as DeviceRepository.parseDeviceList reads them. */
    public JSONObject deviceList(String groupId) throws JSONException {
        JSONArray list = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (Device device : devices.values()) {
            if (!device.groupId.equals(groupId)) {
                continue;
            }
            JSONObject registration = device.registration;
            list.put(new JSONObject()
                    .put("id", device.id)
                    .put("group_id", device.groupId)
                    .put("name", registration.getString("name"))
                    .put("client_version", registration.optString("client_version"))
                    .put("kind", registration.getString("kind"))
                    .put("public_key", registration.getString("public_key"))
                    .put("last_seen", format.format(new Date(device.lastSeen)))
                    .put("client_capabilities", registration.optJSONArray("client_capabilities")));
        }
        return new JSONObject().put("devices", list);
    }

    /**
     * Keeps the file of a form post made to an upload target (its "key" field and its "file"
     * part); answers the key, or null when the form has no known key or no file.
     */
    private String upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int end = indexOf(body, delimiter, partStart);
            if (end < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd > 0 && headersEnd < end) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.ISO_8859_1);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    int contentStart = headersEnd + 4;
                    byte[] content = new byte[end - 2 - contentStart];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    parts.put(name, content);
                }
            }
            start = end;
        }
        byte[] keyPart = parts.get("key");
        String key = keyPart == null ? null : new String(keyPart, StandardCharsets.UTF_8);
        if (key == null || !uploadKeys.containsKey(key) || !parts.containsKey("file")
                || parts.get("file").length > MAX_CONTENT_SIZE) {
            return null;
        }
        files.put(key, parts.get("file"));
        return key;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String parameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] reply, String location)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (location != null) {
            exchange.getResponseHeaders().set("Location", location);
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
