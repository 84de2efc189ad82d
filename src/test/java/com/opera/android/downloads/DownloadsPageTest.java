package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A PDF the app saved (started as the page's PDF save starts it, DownloadCoordinator.startDownload) is
 * listed on the downloads page from the main menu's second tile; the PDF chip filters out a song, and tapping the
 * file views it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void savedFileIsListedAndTappingItViewsIt() throws IOException {
        BrowserActivity activity = user.start();
        File file = new File(activity.getExternalFilesDir(null), "page.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        OperaApplication.fromActivity(activity).getCurrentAccount().startDownload(
                Uri.parse("https://example.com/page"), Uri.fromFile(file), "application/pdf", "page.pdf", null,
                file.length(), download -> {});
        File song = new File(activity.getExternalFilesDir(null), "song.mp3");
        new FileOutputStream(song).close();
        OperaApplication.fromActivity(activity).getCurrentAccount().startDownload(
                Uri.parse("https://example.com/song"), Uri.fromFile(song), "audio/mpeg", "song.mp3", null, 0, download -> {});
        ShadowLooper.idleMainLooper();

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_tile));
        user.draw();

        // The type chips show their words; PDF leaves only the PDF listed.
        assertNotNull("the song is listed", rowWithText(user.shown(DownloadsFragment.class).getView(), "song.mp3"));
        TextView pdfChip = activity.findViewById(R.id.pdf_chip);
        assertEquals("PDF", pdfChip.getText().toString());
        BrowserUser.tap(pdfChip);
        assertNull("the song is filtered out", rowWithText(user.shown(DownloadsFragment.class).getView(), "song.mp3"));
        View row = rowWithText(user.shown(DownloadsFragment.class).getView(), "page.pdf");
        assertNotNull("the download is listed", row);
        row.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.fromFile(file), started.getData());
        assertEquals("application/pdf", started.getType());
    }

    @Test
    public void toolbarSelectPicksRowsThatDeleteRemoves() throws IOException {
        BrowserActivity activity = user.start();
        File kept = save(activity, "kept.txt");
        File picked = save(activity, "picked.txt");
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_tile));
        user.draw();
        View page = user.shown(DownloadsFragment.class).getView();

        // The toolbar's Select (offered while the page lists downloads) starts selection; a row's tap then selects it.
        ((androidx.appcompat.widget.Toolbar) page.findViewById(R.id.toolbar)).showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(activity.getString(R.string.select_button));
        BrowserUser.tap(rowWithText(page, "picked.txt"));
        user.draw();
        TextView title = activity.findViewById(R.id.action_bar_title);
        assertEquals("1 selected", title.getText().toString());
        androidx.appcompat.widget.ActionMenuView actions = (androidx.appcompat.widget.ActionMenuView)
                activity.findViewById(R.id.downloads_menu_remove_selected).getParent();
        actions.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(activity.getString(R.string.delete));
        user.draw();
        assertNull("the picked download leaves the list", rowWithText(page, "picked.txt"));
        assertNotNull(rowWithText(page, "kept.txt"));
        // The undo bar goes unused: the file is deleted.
        user.shown(DownloadsFragment.class).undoBar.dismiss(true);
        ShadowLooper.idleMainLooper();
        assertFalse(picked.exists());
        assertTrue(kept.exists());
    }

    /** A row's menu button says Menu; its Delete takes the download off the list. */
    @Test
    public void aRowsMenuButtonSaysMenuAndItsDeleteTakesTheDownloadOff() throws IOException {
        BrowserActivity activity = user.start();
        save(activity, "stays.txt");
        save(activity, "goes.txt");
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_tile));
        View page = user.shown(DownloadsFragment.class).getView();

        java.util.ArrayList<View> menu = new java.util.ArrayList<>();
        rowWithText(page, "goes.txt").findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, menu.size());
        BrowserUser.tap(menu.get(0));
        user.pick(activity.getString(R.string.delete));
        user.draw();
        assertNull(rowWithText(page, "goes.txt"));
        assertNotNull(rowWithText(page, "stays.txt"));
    }

    private static File save(BrowserActivity activity, String name) throws IOException {
        File file = new File(activity.getExternalFilesDir(null), name);
        new FileOutputStream(file).close();
        OperaApplication.fromActivity(activity).getCurrentAccount().startDownload(Uri.parse("https://example.com/" + name),
                Uri.fromFile(file), "text/plain", name, null, 0, download -> {});
        ShadowLooper.idleMainLooper();
        return file;
    }

    /** The list row holding a text view with the text, or null. */
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
