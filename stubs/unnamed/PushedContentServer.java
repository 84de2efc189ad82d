// Stand-in for the pushed content server, which is not reachable here: a small HTTP server on this
// machine's loopback address that keeps the channels it is given (id, version, data) and answers
// the engine's update request with those newer than the versions the request names.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class PushedContentServer {
    private final Map<Integer, Integer> versions = new TreeMap<>();
    private final Map<Integer, byte[]> contents = new HashMap<>();
    private HttpServer server;

    /** Keeps a channel's content at a version, replacing what the channel held. */
    public synchronized void put(int channelId, int version, byte[] data) {
        versions.put(channelId, version);
        contents.put(channelId, data);
    }

    /** Starts serving on a free port; the address is then {@link #url()}. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pushed-content", exchange -> {
            byte[] body = answer(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A line "id version base64-data" for each channel newer than the "channels=id:version,..." known. */
    private synchronized String answer(String query) {
        Map<Integer, Integer> known = new HashMap<>();
        if (query != null && query.startsWith("channels=")) {
            for (String pair : query.substring(9).split(",")) {
                String[] parts = pair.split(":");
                if (parts.length == 2) {
                    known.put(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                }
            }
        }
        StringBuilder answer = new StringBuilder();
        for (Map.Entry<Integer, Integer> channel : versions.entrySet()) {
            Integer held = known.get(channel.getKey());
            if (held == null || held < channel.getValue()) {
                answer.append(channel.getKey()).append(' ').append(channel.getValue()).append(' ')
                        .append(Base64.getEncoder().encodeToString(contents.get(channel.getKey()))).append('\n');
            }
        }
        return answer.toString();
    }
}
