package com.opera.android.settings;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LanguageChooserFragment;

/** Settings > Browser > Language, and its app language row. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void languagePageOpensAndItsAppLanguageRowOpensTheLanguageChooser() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.settings_browser, R.id.settings_language}) {
            top(activity).getView().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        Fragment page = top(activity);
        assertTrue(page instanceof LanguageSettingsFragment);
        page.getView().findViewById(R.id.app_language).performClick();
        ShadowLooper.idleMainLooper();
        Fragment chooser = top(activity);
        assertTrue(chooser instanceof LanguageChooserFragment);
        RecyclerView list = (RecyclerView) ((LanguageChooserFragment) chooser).viewBinding.list;
        // The languages the app can show itself in, the one it shows first.
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertTrue(SettingsSearchAndTitlesTest.texts(chooser.getView()).startsWith("Choose language|English (United States)|"));
        controller.destroy();
    }

    private static Fragment top(BrowserActivity activity) {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
