package com.opera.android.touch;

import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FlowServer;
import unnamed.RemoteConfigType;

/**
 * Starts the Flow server stand-in (unnamed.FlowServer) on this machine for a test, with a
 * certificate made here for "localhost", and points the app at it the way the server's host
 * reaches the app: remote setting 33 ("localhost"), pushed as the engine hands pushed settings on.
 *
 * The app takes a host only (https on port 443), and its HTTP clients all come from its one shared
 * OkHttpClient, which takes its trust from okhttp's platform when it is first made. The test
 * installs a platform whose trust manager also trusts this certificate and which, while a server
 * runs, connects a socket meant for port 443 of this machine to the server's port instead. The
 * shared client is made once per Robolectric sandbox, so the test classes using this rule run in a
 * sandbox of their own ({@link #SANDBOX}: a distinct instrumentation configuration), where the
 * client is first made after this rule is loaded.
 */
public final class FlowServerRule extends ExternalResource {
    /** The packages Robolectric instruments for these tests: robolectric.properties' and this class. */
    public static final String SANDBOX = "com.opera.android.touch.FlowServerRule";

    private static final String HOST = "localhost";
    private static final HeldCertificate CERTIFICATE =
            new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
    private static final AtomicInteger VERSION = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

    static {
        X509TrustManager trust = new HandshakeCertificates.Builder()
                .addTrustedCertificate(CERTIFICATE.certificate())
                .addPlatformTrustedCertificates()
                .build()
                .trustManager();
        Platform.Companion.resetForTests(new Platform() {
            @Override
            public X509TrustManager platformTrustManager() {
                return trust;
            }

            @Override
            public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
                FlowServer server = running;
                if (server != null && address.getAddress().isLoopbackAddress() && address.getPort() == 443) {
                    address = server.address();
                }
                super.connectSocket(socket, address, connectTimeout);
            }
        });
    }

    private static volatile FlowServer running;

    public FlowServer server;

    @Override
    protected void before() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("flow", CERTIFICATE.keyPair().getPrivate(), new char[0],
                new Certificate[] {CERTIFICATE.certificate()});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, new char[0]);
        // The first security provider's TLS (Conscrypt under Robolectric), as the app's client has.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        server = new FlowServer(context);
        running = server;
    }

    @Override
    protected void after() {
        running = null;
        server.stop();
    }

    /** Pushes remote setting 33 (the Flow server's host) and waits until the app's Flow requests use it. */
    public void pointAppAt(OperaApplication application) throws IOException, InterruptedException {
        FlowRequests api = application.getTouchDispatcher().api;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] host = HOST.getBytes(StandardCharsets.UTF_8);
        out.writeShort(1);
        out.writeShort(33);
        out.writeShort(host.length);
        out.write(host);
        PushedContentHandler.nativeChannelUpdate(RemoteConfigType.SERVICE_CREDENTIALS.code, VERSION.incrementAndGet(),
                bytes.toByteArray());
        long deadline = System.currentTimeMillis() + 10000;
        while (!HOST.equals(api.baseUrl().getAuthority()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
