package com.opera.android.pagemenu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.PageMenuController;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.DeepLinkRouter;
import unnamed.SaveAsPdfFragment;
import unnamed.TypedValue3;

/** The page menu's Save as PDF opens the save-as-PDF page for the page; its save button offers the PDF's save sheet. */
@RunWith(RobolectricTestRunner.class)
public class SaveAsPdfFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void saveAsPdfWritesThePagesPdf() throws IOException {
        BrowserActivity activity = user.start();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/page");
        shadowOf(Looper.getMainLooper()).idle();
        OmniBoxController controller = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(controller.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PageMenuController menu = activity.pageMenu;
        assertTrue(menu.onMenuItemClick(menu.getActiveMenu().menu.findItem(R.id.page_menu_save_as_pdf)));
        shadowOf(Looper.getMainLooper()).idle();

        SaveAsPdfFragment page = find(activity, SaveAsPdfFragment.class);
        assertTrue(page.pdfJob != null);
        page.getView().findViewById(R.id.save_as_pdf_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The PDF's save sheet: Download writes the page's PDF into the downloads folder.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View download = withText(ShadowDialog.getLatestDialog().findViewById(R.id.options_layout),
                activity.getString(R.string.download_button));
        assertNotNull("the save sheet offers Download", download);
        while (!download.hasOnClickListeners()) download = (View) download.getParent();
        download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getDownloadsLocation().getPath());
        File pdf = new File(folder, "document.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(text.startsWith("%PDF-"));
        assertTrue(text, text.contains("(https://example.com/page) Tj"));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
