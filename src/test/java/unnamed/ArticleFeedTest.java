package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import java.net.HttpCookie;
import java.net.URI;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first tab's start page lists the top news the news server (the stand-in, where the "host" setting points)
 * answers; a server error shows the feed's error item, whose retry fetches again; a pull fetches again, and a tapped
 * article opens in the tab. The app's one HTTP client trusts the server's certificate: the test runs in a sandbox of its own, where the
 * client is made after the platform that trusts it is installed. The screen is tall enough for three articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.ArticleFeedTest", qualifiers = "h1000dp")
public class ArticleFeedTest {
    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();

    static {
        X509TrustManager trust = new HandshakeCertificates.Builder().addTrustedCertificate(CERTIFICATE.certificate())
                .addPlatformTrustedCertificates().build().trustManager();
        Platform.Companion.resetForTests(new Platform() {
            @Override
            public X509TrustManager platformTrustManager() {
                return trust;
            }
        });
    }

    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private NewsServer server;

    @After
    public void stop() throws InterruptedException {
        server.stop();
        // The app's features cache (which says whether the start page shows news) outlives this test's application in a
        // static map; it reads its file in the background and then publishes on the main looper, whose queue goes
        // with the test: left unpublished, it stays unloaded for the next test, whose start page then counts its news as hidden
        // and ignores a pull.
        PackageInfoCache features = PackageInfoCache.getInstance(RuntimeEnvironment.getApplication());
        for (long end = System.currentTimeMillis() + 10000; !features.isLoaded() && System.currentTimeMillis() < end; ShadowLooper.idleMainLooper()) Thread.sleep(20);
    }

    private static JSONObject article(String id, String title) throws Exception {
        return new JSONObject().put("id", id).put("fingerprint", "f" + id).put("title", title).put("description", "About " + title)
                .put("image_url", "https://news.example/" + id + ".jpg").put("url", "https://news.example/" + id)
                .put("feed", "World").put("published_at", 1700000000L);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View waitFor(View root, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        View found;
        while ((found = find(root, text)) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return found;
    }

    private static void pull(View root) {
        View pull = root.findViewById(R.id.feed_page_refresh_container);
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void theStartPageListsTheServersArticlesAndOpensOne() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("news", CERTIFICATE.keyPair().getPrivate(), new char[0], new Certificate[] {CERTIFICATE.certificate()});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = new NewsServer(tls);
        server.articles.add(article("1", "Rivers rise in the north"));
        server.articles.add(article("2", "Markets close higher"));
        server.failWith = 503;
        // The news server's address; the news backend is the one the app ships with.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ofeed", Context.MODE_PRIVATE).edit().putString("host", server.host()).commit();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        View retry = waitFor(root, activity.getString(R.string.retry_button));
        assertNotNull("the feed's error item", retry);
        assertNotNull("the top news tab's words", find(root, activity.getString(R.string.settings_news_title)));
        server.failWith = 0;
        retry.performClick();
        View title = waitFor(root, "Rivers rise in the north");
        assertNotNull(title);
        assertNotNull(find(root, "Markets close higher"));
        assertNotNull(find(root, "World"));

        // A pull on the start page fetches the list again, which replaces the one shown: with a new article, and with nothing new.
        server.articles.add(article("3", "New bridge opens"));
        SwipeRefreshLayout refreshing = root.findViewById(R.id.feed_page_refresh_layout);
        for (long end = System.currentTimeMillis() + 10000; refreshing.i && System.currentTimeMillis() < end; ShadowLooper.idleMainLooper()) Thread.sleep(20);
        pull(root);
        title = waitFor(root, "New bridge opens");
        assertNotNull(title);
        pull(root);
        for (long end = System.currentTimeMillis() + 10000; refreshing.i && System.currentTimeMillis() < end; ShadowLooper.idleMainLooper()) Thread.sleep(20);
        assertEquals(4, server.requests);
        assertNotNull(find(root, "Rivers rise in the north"));
        title = find(root, "New bridge opens");
        assertNotNull(title);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        ((View) title.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://news.example/3", activity.getActiveTab().getUrl());
    }

    /**
     * A news cookie with a lifetime is saved with the expiry it came with, however late the store writes it (a write
     * that counts the lifetime from its own time keeps the cookie past its end).
     */
    @Test
    public void aNewsCookieIsSavedWithTheExpiryItCameWith() throws Exception {
        // The news host, which this case does not ask.
        server = new NewsServer(SSLContext.getDefault());
        // The news backend's cookie store, as HttpCookieStoreBase makes it (here without a write delay).
        PersistentCookieStore cookies = new PersistentCookieStore("NewsFeedCookies", RuntimeEnvironment.getApplication(),
                com.opera.android.utilities.MainThread.dispatcher, 0);
        HttpCookie cookie = new HttpCookie("session", "1");
        cookie.setMaxAge(3600);
        // The feed's HTTP client takes the news server's cookie into the backend's store.
        cookies.add(URI.create("https://news.example/news/get"), cookie);
        long received = System.currentTimeMillis();
        // The store's write comes later (here 50 ms).
        Thread.sleep(50);
        cookies.flush();
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(cookies.name, Context.MODE_PRIVATE);
        for (long end = System.currentTimeMillis() + 10000; saved.getAll().isEmpty() && System.currentTimeMillis() < end; ShadowLooper.idleMainLooper()) Thread.sleep(20);
        assertEquals(1, saved.getAll().size());
        JSONObject stored = new JSONArray((String) saved.getAll().values().iterator().next()).getJSONObject(0);
        assertEquals("session", stored.getString("name"));
        assertTrue(stored.getLong("expires") <= received + 3600 * 1000L);
    }
}
