package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.browser.operb.R;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu header's share button shares the active tab's page (the activity takes its ShareEvent). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuShareTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void shareButtonSharesTheActivePage() {
        user.start();
        user.type("https://example.com/shared");
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_button));

        Intent chooser = shadowOf(user.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/shared", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
