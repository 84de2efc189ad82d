package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.SaveAsPdfFragment;

/** The page menu's Save as PDF opens the save-as-PDF page for the page; its save button offers the PDF's save sheet, which names the PDF after the page's title. */
@RunWith(RobolectricTestRunner.class)
public class SaveAsPdfFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** A page the tab can go back from is offered for saving as PDF too. */
    @Test
    public void saveAsPdfIsEnabledForAPageWithBackHistory() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/first");
        BrowserTab tab = user.type("https://example.com/second");
        assertTrue(tab.canGoBack());
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        assertTrue(activity.pageMenu.getActiveMenu().menu.findItem(R.id.page_menu_save_as_pdf).isEnabled());
    }

    @Test
    public void saveAsPdfWritesThePagesPdf() throws IOException {
        // Save as PDF is offered for a tab's first page (one it can't go back from): a link another app opens here.
        BrowserActivity activity = user.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"))
                .setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.menu_save_as_pdf));

        SaveAsPdfFragment page = user.shown(SaveAsPdfFragment.class);
        assertTrue(page.pdfJob != null);
        BrowserUser.tap(page.getView().findViewById(R.id.save_as_pdf_button));

        // The PDF's save sheet: Download writes the page's PDF into the downloads folder.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View download = BrowserUser.withText(ShadowDialog.getLatestDialog().findViewById(R.id.options_layout),
                activity.getString(R.string.download_button));
        assertNotNull("the save sheet offers Download", download);
        BrowserUser.tap(download);
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getDownloadsLocation().getPath());
        // The PDF is named after the page's title (here its address), made fit for a file name.
        assertEquals("https://example.com/page", activity.getActiveTab().getTitle());
        File pdf = new File(folder, "https___example.com_page.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(text.startsWith("%PDF-"));
        assertTrue(text, text.contains("(https://example.com/page) Tj"));
    }
}
