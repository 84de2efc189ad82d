package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** The main menu header's share button shares the active tab's page (the activity takes its ShareEvent). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuShareTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void shareButtonSharesTheActivePage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/shared");
        shadowOf(Looper.getMainLooper()).idle();
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMenuBottomSheetFragment) f.getView().findViewById(R.id.second_button).performClick();
        }
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/shared", send.getStringExtra(Intent.EXTRA_TEXT));
        controller.destroy();
    }
}
