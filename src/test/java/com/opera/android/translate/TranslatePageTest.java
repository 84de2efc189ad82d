package com.opera.android.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.translate_web_pages.TranslationData;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.settings.LanguageSettingsFragment;
import unnamed.RemoteConfigType;
import unnamed.LanguageRepository2;
import unnamed.SettingKey;
import unnamed.TranslateBarMenu;

/**
 * A page in a foreign language on the window's first tab: the bottom bar offers to translate it, the user's pick has
 * the engine translate it into the picked language, and the next page is offered in its own language, as is a page a
 * link from another app opens in a new tab; the target's long-press list and the bar's menu work.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {
    @Rule public final BrowserUser user = new BrowserUser();
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the browser with page translation served and on; this machine serves the pages. */
    private BrowserActivity startWithTranslation() throws Exception {
        // This machine serves pages whose markup says their language: /de in German, /fr in French.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String lang = exchange.getRequestURI().getPath().substring(1);
            byte[] page = ("<html lang=\"" + lang + "\"><body>" + lang + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        BrowserActivity activity = user.start();
        // The engine hands over the pushed translation config: the languages served, by name.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream config = new DataOutputStream(bytes);
        config.writeInt(0);
        config.writeByte(4);
        config.writeUTF("de:German");
        config.writeUTF("fr:French");
        config.writeUTF("en-US:English");
        config.writeUTF("es:Spanish");
        PushedContentHandler.nativeChannelUpdate(RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS.code, 1, bytes.toByteArray());
        for (int i = 0; i < 500 && !LanguageRepository2.isTranslateAvailable(activity); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user has page translation on (the language settings' switch).
        OperaApplication.fromActivity(activity).getSettingsManager().setIntSetting(1, "translate_web_pages_enabled");
        return activity;
    }

    @Test
    public void aGermanPageOffersTheTranslateBarAndThePickTranslatesIt() throws Exception {
        BrowserActivity activity = startWithTranslation();

        // On the window's first tab.
        BrowserTab tab = user.type("http://localhost:" + server.getAddress().getPort() + "/de");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.translation_bar).getVisibility());
        BottomIndicatorButton from = activity.findViewById(R.id.translate_from);
        BottomIndicatorButton to = activity.findViewById(R.id.translate_to);
        assertEquals("German", from.label);
        assertEquals("English", to.label);
        assertFalse(to.isSelected());

        BrowserUser.tap(to);
        // The user picked the bar's English: the engine was asked to translate the page into English and answered
        // it done, so the bar shows the page translated (the indicator under English, no spinner).
        TranslationData asked = (TranslationData) J.N.MrRsXZ81(ChromiumTab.getContentFor(tab).getWebContents());
        assertEquals(2, asked.status);
        assertEquals("English", asked.targetLanguage);
        assertTrue(to.isSelected() && !to.loading);
        user.draw();

        // The next page is offered in its own language, not the one the bar showed before.
        user.type("http://localhost:" + server.getAddress().getPort() + "/fr");
        assertEquals("French", from.label);
        assertEquals("English", to.label);
        BrowserUser.tap(to);

        // A link from another app opens a German page in a new tab: offered from German, not the French picked before.
        user.started.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:" + server.getAddress().getPort() + "/de")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("German", from.label);
        assertEquals("English", to.label);

        // A long press on the target lists the languages: Spanish translates the page into Spanish.
        to.performLongClick();
        user.pick("Spanish");
        asked = (TranslationData) J.N.MrRsXZ81(ChromiumTab.getContentFor(activity.getActiveTab()).getWebContents());
        assertEquals("Spanish", asked.targetLanguage);
        assertEquals("Spanish", to.label);

        // The bar's menu button opens its menu: German pages are always translated, then its Settings row opens the
        // language settings.
        BrowserUser.tap(activity.findViewById(R.id.menu_button));
        user.draw();
        user.pick("Always translate pages in German");
        assertTrue(TranslateBarMenu.hasLanguageRule(activity.getLanguageRepository().store.languages.getValue(), SettingKey.of(1, "de"), 0));
        BrowserUser.tap(activity.findViewById(R.id.menu_button));
        user.pick("Settings");
        user.shown(LanguageSettingsFragment.class);
    }

    @Test
    public void thePageMenusTranslateTranslatesAPageNotOfferedIntoTheUsersLanguage() throws Exception {
        BrowserActivity activity = startWithTranslation();
        user.type("http://localhost:" + server.getAddress().getPort() + "/de");
        BrowserUser.tap(activity.findViewById(R.id.menu_button));
        user.draw();
        user.pick("Never translate pages in German");
        BrowserTab tab = user.type("http://localhost:" + server.getAddress().getPort() + "/de?again");
        assertEquals(View.GONE, activity.findViewById(R.id.translation_bar).getVisibility());

        // The page menu's Translate: the bar shows the page translated into English, which the engine was asked for.
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.menu_translate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.translation_bar).getVisibility());
        BottomIndicatorButton to = activity.findViewById(R.id.translate_to);
        assertEquals("English", to.label);
        assertTrue(to.isSelected() && !to.loading);
        TranslationData asked = (TranslationData) J.N.MrRsXZ81(ChromiumTab.getContentFor(tab).getWebContents());
        assertEquals(2, asked.status);
        assertEquals("English", asked.targetLanguage);
    }
}
