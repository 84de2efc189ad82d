package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import J.N;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.DeepLinkRouter;
import unnamed.SheetParams;

/** A link's "Download link" makes a download whose save sheet names it; the name is edited; Download saves it in the downloads folder under it. */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;
    /** The preferences outlive the test: the seen wallpaper sheet is put back as it was. */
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

    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the browser, opens a page and taps its report link's Download link; answers the save sheet. */
    private Dialog saveSheetOfTheReportLink() throws Exception {
        // The user has seen the start page's wallpaper sheet, so the save sheet is not queued behind it.
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        // The user lets the app store files and post its download notifications.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        // The engine's library is loaded before the page can start downloads.
        for (int i = 0; i < 200 && activity.downloadInterceptor == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BrowserTab page = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        page.loadUrl("https://example.com/files");
        shadowOf(Looper.getMainLooper()).idle();

        N.pressLong(page.getContent().getWebContents(), new SheetParams(page.getUrl(), "https://example.com/files/report.pdf",
                "https://example.com/files/report.pdf", "Report", "", "", "", "", "", false, false, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Download link"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadLinkAsksWhereAndSavesUnderTheTypedName() throws Exception {
        Dialog sheet = saveSheetOfTheReportLink();
        BrowserActivity activity = started.get();
        assertTrue(sheet.isShowing());
        TextView name = sheet.findViewById(R.id.download_filename);
        // The name shows as the field's hint until the user edits it.
        assertEquals("report.pdf", name.getHint().toString());
        // Tapping the name edits it; the typed name is kept while time passes (the header's fade, the keyboard).
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        name.setText("notes.pdf");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        click(sheet.findViewById(R.id.rename_done_button));
        View root = sheet.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("notes.pdf", name.getHint().toString());
        // The sheet's Download option (the folder row above it names the "Download" folder).
        click(withText(sheet.findViewById(R.id.options_layout), "Download"));

        DownloadItem2 download = null;
        for (DownloadItem2 item : OperaApplication.fromActivity(activity).getTabManager().downloadManager.downloads) {
            if ("https://example.com/files/report.pdf".equals(item.url)) download = item;
        }
        assertNotNull(download);
        assertTrue(download.confirmed);
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getDownloadsLocation().getPath());
        assertEquals(Uri.fromFile(new File(folder, "notes.pdf")), download.getFileUri());
        // The engine keeps the chosen path as the download's target.
        assertEquals(new File(folder, "notes.pdf").getPath(), download.downloadItem.getTargetPath());
    }

    @Test
    public void downloadTooBigForTheFolderSaysSoOnTheSheet() throws Exception {
        Dialog sheet = saveSheetOfTheReportLink();
        BrowserActivity activity = started.get();

        // The file is 5000 bytes and the downloads folder's volume has nothing free.
        for (DownloadItem2 item : OperaApplication.fromActivity(activity).getTabManager().downloadManager.downloads) {
            if ("https://example.com/files/report.pdf".equals(item.url)) item.totalBytes = 5000;
        }
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getDownloadsLocation().getPath());
        ShadowStatFs.registerStats(folder, 100, 0, 0);
        click(withText(sheet.findViewById(R.id.options_layout), "Download"));

        assertTrue(sheet.isShowing());
        assertNotNull(withText(sheet.getWindow().getDecorView(), activity.getString(R.string.not_enough_space_error)));
    }
}
