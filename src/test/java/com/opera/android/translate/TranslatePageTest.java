package com.opera.android.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.browser.BrowserTab;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;
import unnamed.RemoteConfigType;
import unnamed.LanguageRepository2;

/** A page in a foreign language: the bottom bar offers to translate it, and the user's pick has the engine translate it. */
@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aGermanPageOffersTheTranslateBarAndThePickTranslatesIt() throws Exception {
        // This machine serves a page whose markup says it is in German.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html lang=\"de\"><body>Guten Tag</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The engine hands over the pushed translation config: the languages served, by name.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream config = new DataOutputStream(bytes);
        config.writeInt(0);
        config.writeByte(2);
        config.writeUTF("de:German");
        config.writeUTF("en-US:English");
        PushedContentHandler.nativeChannelUpdate(RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS.code, 1, bytes.toByteArray());
        for (int i = 0; i < 500 && !LanguageRepository2.isTranslateAvailable(activity); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user has page translation on (the language settings' switch).
        OperaApplication.fromActivity(activity).getSettingsManager().setIntSetting(1, "translate_web_pages_enabled");

        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("http://localhost:" + server.getAddress().getPort() + "/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.translation_bar).getVisibility());
        BottomIndicatorButton to = activity.findViewById(R.id.translate_to);
        assertEquals("German", ((BottomIndicatorButton) activity.findViewById(R.id.translate_from)).label);
        assertEquals("English", to.label);
        assertFalse(to.isSelected());

        to.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user picked the bar's English: the engine was asked to translate the page and answered it
        // done, so the bar shows the page translated (the indicator under English, no spinner).
        assertTrue(to.isSelected() && !to.loading);
        assertEquals("English", to.label);
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
