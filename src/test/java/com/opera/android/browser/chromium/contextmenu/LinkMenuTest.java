package com.opera.android.browser.chromium.contextmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import J.N;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeepLinkRouter;
import unnamed.SheetParams;

/** A long press on a page's link shows the link menu, whose options open the link in tabs. */
@RunWith(RobolectricTestRunner.class)
public class LinkMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    /** The preferences outlive the test (GeneralPrefs keeps one instance a run): the seen sheet is put back as it was. */
    private final boolean wallpaperSheetSeen = com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .sharedPreferences.getBoolean("startpage.wallpaper_selector_shown", false);

    @After
    public void finish() {
        started.pause().stop().destroy();
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", wallpaperSheetSeen).apply();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses long on a linked image of the page and picks the menu's option. */
    private static void pick(BrowserTab tab, String option) {
        N.pressLong(tab.getContent().getWebContents(), new SheetParams(tab.getUrl(), "https://example.com/next",
                "https://example.com/next", "Next page", "https://example.com/photo.png", "", "", "", "", true, false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View row = withText(sheet.getWindow().getDecorView(), option);
        assertNotNull(option, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tabs (private or not) that show the link's page. */
    private static int opened(TabManager tabs, boolean incognito) {
        int count = 0;
        for (Tab tab : tabs.getTabs()) {
            count += tab.isIncognito() == incognito && "https://example.com/next".equals(tab.getUrl()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void linkOpensInNewAndPrivateTabsAndItsImageInTheTab() {
        // The user has seen the start page's wallpaper onboarding sheet already (it would come first in the queue).
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        TabManager tabs = activity.getTabManager();
        BrowserTab page = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        page.loadUrl("https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        int before = tabs.getTabCount();

        pick(page, "Open in new tab");
        assertEquals(before + 1, tabs.getTabCount());
        assertEquals(1, opened(tabs, false));

        tabs.activateTab(page);
        pick(page, "Open in private tab");
        assertEquals(before + 2, tabs.getTabCount());
        assertEquals(1, opened(tabs, true));

        tabs.activateTab(page);
        pick(page, "Open image");
        assertEquals("https://example.com/photo.png", page.getUrl());

        // A plain image's menu is headed by its file name.
        N.pressLong(page.getContent().getWebContents(), new SheetParams(page.getUrl(), "", "", "", "https://example.com/pics/boat.png",
                "", "", "", "", true, false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "boat.png"));
    }

    /** An email link's menu copies its address; a phone link's copies its number. */
    @Test
    public void mailAndPhoneLinksCopyTheirAddressAndNumber() {
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        BrowserTab page = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        page.loadUrl("https://example.com/contact");
        shadowOf(Looper.getMainLooper()).idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);

        pressLinkAndPick(page, "mailto:ann@example.org", "Copy email address");
        assertEquals("ann@example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pressLinkAndPick(page, "tel:5551234", "Copy phone number");
        assertEquals("5551234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void pressLinkAndPick(BrowserTab tab, String link, String option) {
        N.pressLong(tab.getContent().getWebContents(), new SheetParams(tab.getUrl(), link, link, "Contact", "", "", "", "", "", false, false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        assertNotNull(option, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private com.sun.net.httpserver.HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Starts the browser on a page of this machine, whose server serves the page's picture (/pic.png: 3 by 2 red pixels). */
    private BrowserTab pageWithPicture() throws java.io.IOException {
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(3, 2, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
        red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, picture);
        server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, picture.size());
            exchange.getResponseBody().write(picture.toByteArray());
            exchange.close();
        });
        server.start();
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserTab page = started.get().openNewTab(false, null, false, DeepLinkRouter.Typed);
        page.loadUrl("http://localhost:" + server.getAddress().getPort() + "/page");
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Presses long on the page's picture and taps the option; then waits (5 s at most) for the result, which comes after the engine's answer. */
    private void pickOnPicture(BrowserTab page, String option, java.util.function.BooleanSupplier result) throws InterruptedException {
        N.pressLong(page.getContent().getWebContents(), new SheetParams(page.getUrl(), "", "", "",
                "http://localhost:" + server.getAddress().getPort() + "/pic.png", "", "", "", "", true, false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        com.opera.android.BrowserUser.tap(com.opera.android.BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
        for (int i = 0; i < 500 && !result.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void copyImagePutsThePictureOnTheClipboard() throws Exception {
        BrowserTab page = pageWithPicture();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) started.get().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        pickOnPicture(page, "Copy image", () -> clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getUri() != null);
        assertEquals("content", clipboard.getPrimaryClip().getItemAt(0).getUri().getScheme());
    }

    @Test
    public void shareImageOffersThePictureThroughTheChooser() throws Exception {
        BrowserTab page = pageWithPicture();
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        pickOnPicture(page, "Share image", () -> app.peekNextStartedActivity() != null);
        android.content.Intent chooser = app.getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri stream = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT))
                .getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        android.graphics.Bitmap shared = android.graphics.BitmapFactory.decodeFile(stream.getPath());
        assertEquals(3, shared.getWidth());
        assertEquals(2, shared.getHeight());
        assertEquals(android.graphics.Color.RED, shared.getPixel(0, 0));
    }

    @Test
    public void searchByImageOpensTheDefaultEnginesResult() throws Exception {
        BrowserTab page = pageWithPicture();
        // The engines load in the background at start; the default one (Google) searches by image.
        for (int i = 0; i < 500 && unnamed.AppSearchHolder.instance.getState() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TabManager tabs = started.get().getTabManager();
        java.util.function.BooleanSupplier resultOpen = () -> {
            for (Tab tab : tabs.getTabs()) {
                if ("https://www.google.com/searchbyimage/upload".equals(tab.getUrl())) return true;
            }
            return false;
        };
        pickOnPicture(page, "Search by image", resultOpen);
        assertTrue(resultOpen.getAsBoolean());
    }

    /** A page's search field's Add as search engine stores the field's search address as an engine named by the page, and closes the menu. */
    @Test
    public void searchFieldIsAddedAsSearchEngineNamedByItsPage() throws InterruptedException {
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        BrowserTab page = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        page.loadUrl("https://example.com/find");
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<unnamed.SuggestionSource> engines = com.opera.android.OperaApplication.fromContext(activity).itemStore.getAll();
        int known = engines.size();

        N.pressLong(page.getContent().getWebContents(), new SheetParams(page.getUrl(), "", "", "", "", "", "", "",
                "https://example.com/find?q={searchTerms}", false, true, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        View row = withText(menu.getWindow().getDecorView(), "Add as search engine");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!menu.isShowing());
        // The engine is stored on a worker thread, then joins the engines on the main thread.
        for (int i = 0; i < 500 && engines.size() == known; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        unnamed.SuggestionSource added = engines.get(engines.size() - 1);
        // Named by the page: its title (the engine stand-in titles a page by its address).
        assertEquals("https://example.com/find", added.getTitle());
        assertEquals("https://example.com/find?q={searchTerms}", added.getUrl());
    }
}
