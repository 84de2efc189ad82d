package com.opera.android.popupblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page whose two pop-ups the engine blocks (it makes the tab's undo bar and reports each blocked
 * pop-up, as the native side does: the stand-in runs no scripts) shows "2 pop-ups blocked"; the
 * bar's Show reopens both in background tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedPopupsShowTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void twoBlockedPopupsAreReopenedByShow() {
        BrowserActivity activity = user.start();
        Tab opener = user.type("https://example.com/opener");
        ChromiumContent content = ((BrowserTab) opener).getContent();
        // The page opens two pop-ups, which the engine blocks and tells the tab's view of (its undo bar counts them).
        UndoBar<String> bar = PopupBlockingHelper.createUndoBar(content.getView(), content);
        PopupBlockingHelper.onPopupBlocked(content.getView(), bar, "https://example.com/popup1");
        ShadowLooper.idleMainLooper();
        View snackbar = bar.bar.snackbar.getView();
        TextView text = snackbar.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Pop-up blocked", text.getText().toString());
        PopupBlockingHelper.onPopupBlocked(content.getView(), bar, "https://example.com/popup2");
        ShadowLooper.idleMainLooper();
        assertEquals("2 pop-ups blocked", text.getText().toString());
        user.draw();

        snackbar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
        List<String> urls = new ArrayList<>();
        for (Tab tab : activity.tabManager.tabs) urls.add(tab.getUrl());
        assertTrue(urls.toString(), urls.contains("https://example.com/popup1"));
        assertTrue(urls.toString(), urls.contains("https://example.com/popup2"));
        assertEquals(3, urls.size());
        assertSame(opener, activity.getActiveTab());
    }
}
