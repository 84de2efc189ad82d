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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the news server the legacy top news feed fetches from (ArticleFeed: GET or POST
 * &lt;host&gt;/news/get?pid=..., the host from the "ofeed" preference "host"), which no one can reach from
 * here: a small HTTPS server on this machine, started by whoever needs it with the TLS context it is
 * given. It answers each request with the articles it was handed, in the shape ArticleFeed reads
 * ({"articles": [...]}), leaving out those whose ids the request's "exclude" list names; while it is
 * told to fail, it answers that status instead. It counts the requests it answered.
 */
public final class NewsServer {
    public final HttpsServer server;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /** The articles to answer with, each as the server sends it (id, fingerprint, title, url, ...). */
    public final List<JSONObject> articles = new ArrayList<>();
    /** The status to fail with; 0 answers with the articles. */
    public int failWith;
    public int requests;

    public NewsServer(SSLContext sslContext) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/news/get", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The address the app's "host" setting names for this server. */
    public String host() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Set<String> exclude = new HashSet<>();
            if (!body.isEmpty()) {
                JSONArray ids = new JSONObject(body).optJSONArray("exclude");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    exclude.add(ids.getString(i));
                }
            }
            JSONArray answer = new JSONArray();
            synchronized (this) {
                requests++;
                if (failWith != 0) {
                    status = failWith;
                }
                for (JSONObject article : articles) {
                    if (!exclude.contains(article.getString("id"))) {
                        answer.put(article);
                    }
                }
            }
            reply = (status == 200 ? new JSONObject().put("articles", answer).toString() : "{}")
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
