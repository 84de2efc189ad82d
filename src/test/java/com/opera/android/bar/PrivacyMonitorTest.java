package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.custom_views.OperaSwitch;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.tls.HeldCertificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdSettingsFragment;
import unnamed.CertificateViewerFragment;
import unnamed.NotificationBuilder2;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;

/** The omnibar's security button opens the privacy monitor for the page: its connection security, and its permissions page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMonitorTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** A secure page's omnibar security button, tapped: the privacy monitor's dialog. */
    private Dialog openMonitor() {
        return openMonitor("https://example.com/shop");
    }

    private Dialog openMonitor(String url) {
        user.start();
        user.type(url);
        BrowserUser.tap(user.activity.omniBar.getSecurityButton());
        Dialog monitor = ShadowDialog.getLatestDialog();
        assertTrue(monitor.isShowing());
        return monitor;
    }

    @Test
    public void securityButtonOpensThePrivacyMonitorOfTheSecurePage() {
        Dialog monitor = openMonitor();
        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) user.activity.omniBar.getSecurityButton().targetState.value).action);
        assertEquals("Connection is secure", ((TextView) monitor.findViewById(R.id.connection_security_header)).getText().toString());
        assertTrue(((TextView) monitor.findViewById(R.id.connection_security)).getText().toString().contains("Certificate details"));
        // The sheet spans the window, its tiles and switches with their words.
        user.draw();
        assertTrue(monitor.findViewById(R.id.connection_security_header).getWidth() > 0);
        for (String word : new String[] {"Ads blocked", "Trackers blocked", "Block trackers"}) {
            assertNotNull(word, BrowserUser.withText(monitor.getWindow().getDecorView(), word));
        }

        // The permissions row opens the site's permissions in the panel, in the main view's place.
        monitor.findViewById(R.id.permissions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(monitor.findViewById(R.id.permissions_icon));
        monitor.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad block tile, as the tracker tile does for its page, closes the monitor and opens the ad blocking page. */
    @Test
    public void adBlockTileOpensTheAdBlockingPage() {
        Dialog monitor = openMonitor();
        user.draw();
        BrowserUser.tap(BrowserUser.withText(monitor.getWindow().getDecorView(), "Ads blocked"));
        assertFalse(monitor.isShowing());
        assertTrue(user.shown(AdSettingsFragment.class).getView().isShown());
    }

    /** The open monitor's tiles keep showing the page's blocked counts while the page's load progresses and commits. */
    @Test
    public void tilesKeepTheCountsWhileThePageLoads() {
        Dialog monitor = openMonitor();
        com.opera.android.browser.BrowserTab tab = (com.opera.android.browser.BrowserTab) user.activity.getActiveTab();
        tab.onProgressChanged(42);
        tab.onNavigationCommitted(1700000000000000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(monitor.findViewById(R.id.ad_block_tile)).contains("|0|"));
        assertTrue(texts(monitor.findViewById(R.id.tracker_block_tile)).contains("|0|"));
    }

    /** Block trackers turned off is kept for the site: the tracker tile goes off, and the monitor opened again shows it off. */
    @Test
    public void blockTrackersSwitchIsKeptForTheSite() {
        Dialog monitor = openMonitor();
        user.draw();
        try {
            BrowserUser.tap(monitor.findViewById(R.id.block_trackers));
            assertFalse(monitor.findViewById(R.id.tracker_block_tile).isActivated());
            monitor.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            BrowserUser.tap(user.activity.omniBar.getSecurityButton());
            Dialog again = ShadowDialog.getLatestDialog();
            user.draw();
            assertFalse(((OperaSwitch) again.findViewById(R.id.block_trackers)).isChecked());
            BrowserUser.tap(again.findViewById(R.id.block_trackers));
            assertTrue(again.findViewById(R.id.tracker_block_tile).isActivated());
        } finally {
            J.N.Mfif1WYl("example.com", 0, 2, false);
        }
    }

    /**
     * The monitor's permissions page lists each permission the monitor shows for the site with the site's state,
     * headed as the site's settings; a row's menu stores the state picked for the site, and the row shows it.
     */
    @Test
    public void permissionsPageListsTheSiteStatesAndStoresAPickedOne() throws InterruptedException {
        Dialog monitor = openMonitor();
        View page = monitor.getWindow().getDecorView();
        user.draw();
        BrowserUser.tap(BrowserUser.withText(page, "Site settings"));
        user.draw();
        assertEquals("Site settings", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("example.com", ((TextView) page.findViewById(R.id.message)).getText().toString());
        String shown = texts(page.findViewById(R.id.list));
        for (PermissionType type : NotificationBuilder2.DEFAULT_TYPES) {
            String row = NotificationBuilder2.getPermissionName(user.activity, type) + " —\u00a0"
                    + NotificationBuilder2.getStateLabel(user.activity, type, PermissionManager.instance.getPermission(type, "https://example.com", false), null);
            assertTrue(shown, shown.contains("|" + row + "|"));
        }
        try {
            BrowserUser.tap(BrowserUser.withText(page.findViewById(R.id.list), "Location —\u00a0Ask"));
            user.pick("Blocked");
            assertEquals(Permission.DENIED, PermissionManager.instance.getPermission(PermissionType.GEOLOCATION, "https://example.com", false));
            assertNotNull(rowSoon(page, "Location —\u00a0Blocked"));
        } finally {
            PermissionManager.instance.resetPermission(PermissionType.GEOLOCATION, "https://example.com", false);
        }
    }

    /**
     * A camera row the site has no choice for closes the monitor and asks, naming the permission; Allow stores the
     * grant, which the permissions page shows when opened again.
     */
    @Test
    public void permissionsPageCameraRowAsksAndStoresTheAnswer() throws InterruptedException {
        Dialog monitor = openMonitor();
        user.draw();
        BrowserUser.tap(BrowserUser.withText(monitor.getWindow().getDecorView(), "Site settings"));
        user.draw();
        try {
            BrowserUser.tap(BrowserUser.withText(monitor.findViewById(R.id.list), "Camera —\u00a0Ask"));
            assertFalse(monitor.isShowing());
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("Camera", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            BrowserUser.tap(BrowserUser.withText(ask.getWindow().getDecorView(), "Allow"));
            assertEquals(Permission.GRANTED, PermissionManager.instance.getPermission(PermissionType.VIDEO_CAPTURE, "https://example.com", false));
            BrowserUser.tap(user.activity.omniBar.getSecurityButton());
            View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            user.draw();
            BrowserUser.tap(BrowserUser.withText(page, "Site settings"));
            assertNotNull(rowSoon(page, "Camera —\u00a0Allowed"));
        } finally {
            PermissionManager.instance.resetPermission(PermissionType.VIDEO_CAPTURE, "https://example.com", false);
        }
    }

    /** The permissions page's row with the words, once the list's adapter has taken the new rows (it compares them off the main thread). */
    private View rowSoon(View page, String words) throws InterruptedException {
        View row = null;
        for (long end = System.currentTimeMillis() + 5000; row == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            user.draw();
            row = BrowserUser.withText(page.findViewById(R.id.list), words);
        }
        return row;
    }

    /**
     * The connection text's "Certificate details" link opens the site identity page of a page an https
     * server on this machine serves: the connection to the host is encrypted, verified by the server's
     * certificate, whose link opens the certificate viewer on it.
     */
    @Test
    public void certificateDetailsLinkShowsTheSiteIdentityAndItsCertificate() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().commonName("Test Shop").addSubjectAlternativeName("localhost").build();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("shop", certificate.keyPair().getPrivate(), new char[0], new Certificate[] {certificate.certificate()});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Dialog monitor = openMonitor("https://localhost:" + server.getAddress().getPort() + "/shop");
            clickLink(monitor.findViewById(R.id.connection_security));
            assertEquals("Your connection to localhost is encrypted", ((TextView) monitor.findViewById(R.id.encryption_text)).getText().toString());
            assertTrue(texts(monitor.findViewById(R.id.first_paragraph)).contains("|Verified by CN=Test Shop|"));
            TextView link = monitor.findViewById(R.id.certificate_information_link);
            assertEquals(View.VISIBLE, link.getVisibility());
            clickLink(link);
            String shown = ((TextView) user.shown(CertificateViewerFragment.class).getView().findViewById(R.id.certificate_details)).getText().toString();
            assertTrue(shown, shown.contains("Subject: CN=Test Shop"));
        } finally {
            server.stop(0);
        }
    }

    private static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain http page's site identity page names the site it is not encrypted to (B10/B16). */
    @Test
    public void siteIdentityOfAPlainPageNamesItsHost() {
        Dialog monitor = openMonitor("http://example.com/shop");
        clickLink(monitor.findViewById(R.id.connection_security));
        View root = monitor.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth() + 1, root.getHeight() + 1, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(texts(root).contains("|Your connection to example.com is not encrypted|"));
        monitor.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return "|" + ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
