package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Settings > Browser > Language, then the system back closes the pages one by one, back to the browser. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void systemBackFromTheLanguagePageLeavesTheSettingsPagesOneByOne() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.settings_browser, R.id.settings_language}) {
            java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            pages.get(pages.size() - 1).getView().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        for (int left = 2; left >= 0; left--) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(left, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
        assertFalse(Shadows.shadowOf(activity).isTaskMovedToBack());
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth() + 1, root.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }
}
