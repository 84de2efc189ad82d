package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.PageMenuController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** Find in page from the page menu: the engine's reply shows in the bar as the active match over the matches. */
@RunWith(RobolectricTestRunner.class)
public class FindInPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    @Test
    public void matchesOfTheTypedTextAreCountedAndNextStepsThroughThem() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed)
                .loadUrl("data:text/html,<p>Boats%20and%20more%20boats.</p><p>Boats,%20BOATS!</p>");
        ShadowLooper.idleMainLooper();
        // The omnibar's right button shows the page menu button over a page.
        activity.findViewById(R.id.omnibox_right_button).performClick();
        ShadowLooper.idleMainLooper();
        PageMenuController menu = activity.pageMenu;
        menu.onMenuItemClick(menu.getActiveMenu().menu.findItem(R.id.page_menu_find_in_page));
        ShadowLooper.idleMainLooper();
        FindInPage bar = activity.omniBar.getFindInPage();
        bar.findField.setText("boats");
        ShadowLooper.idleMainLooper();
        assertEquals("1/4", bar.countText.getText().toString());
        // Its previous and next buttons are shown, with their images.
        assertTrue(bar.previousButton.getWidth() > 0 && bar.nextButton.getWidth() > 0);
        // The field asks for its text and the buttons have their words.
        assertEquals("Find in page", bar.findField.getHint().toString());
        assertEquals("Previous|Next|Close", bar.previousButton.getContentDescription() + "|" + bar.nextButton.getContentDescription()
                + "|" + bar.closeButton.getContentDescription());
        assertTrue(bar.nextButton.isEnabled());
        bar.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2/4", bar.countText.getText().toString());
    }
}
