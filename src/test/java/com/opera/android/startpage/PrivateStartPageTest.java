package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A private tab opened from the tab gallery's menu shows the private start page (StartPageController's). */
@RunWith(RobolectricTestRunner.class)
public class PrivateStartPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aPrivateTabShowsThePrivateStartPage() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.toolbarActions.showTabs();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tab_menu_menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        String privateTab = activity.getString(R.string.tab_menu_new_private_tab);
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(privateTab + "\n")) position = i;
        }
        assertTrue(position >= 0);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, menu.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();

        BrowserTab tab = (BrowserTab) activity.getActiveTab();
        assertTrue(tab.isIncognito());
        View page = tab.nativePage.getView();
        assertTrue(page.findViewById(R.id.start_page_recycler_view) != null);
        assertEquals(activity.getString(R.string.private_tab_start_page_title), tab.nativePage.getTitle());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
    }

    @Test
    public void aDestroyedPrivateStartPageNoLongerFollowsTheBar() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = (BrowserTab) activity.openNewTab(true, null, false, unnamed.DeepLinkRouter.Typed);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.StartPageController page = (unnamed.StartPageController) ((unnamed.BrowserPageController) tab.nativePage).page;
        int clip = page.scrollView.clipTop;
        page.onDestroy();
        page.tabManager.getTopOffsetState().setValue(clip + 7f);
        assertEquals(clip, page.scrollView.clipTop);
    }
}
