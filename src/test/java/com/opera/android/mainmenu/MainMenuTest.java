package com.opera.android.mainmenu;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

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

import unnamed.SyncSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void menuButtonOpensTheMainMenuAndItsSyncCardOpensTheSyncPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the toolbar's menu button asks the activity (MenuClickHandler; the omnibar's menu button through OmniBar.ButtonCallbacks.openPanel).
        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        MainMenuBottomSheetFragment menu = find(activity, MainMenuBottomSheetFragment.class);
        menu.getView().findViewById(R.id.header_card).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity, SyncSettingsFragment.class).getView());
        controller.destroy();
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
