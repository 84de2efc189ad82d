package com.opera.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Without Play services the player page's cast helper turns cast off: it fetches no media router,
 * so the toolbar's cast action gets no route selector and stays hidden, the overlay's cast button
 * is gone, and the media plays here (no cast player).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerCastOffTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void withoutPlayServicesThePlayerPageHidesItsCastButtons() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        controller.newIntent(new Intent("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION"));
        ShadowLooper.idleMainLooper();
        MediaPlayerFragment player = find(controller.get(), MediaPlayerFragment.class);

        assertFalse(player.castHelper.castAvailable);
        assertNull(player.castHelper.mediaRouter);
        assertFalse(player.toolbar.getMenu().findItem(R.id.media_route_menu_item).isVisible());
        assertEquals(View.GONE, player.viewBinding.overlayControls.castButton.getVisibility());
        assertNull(OperaApplication.fromActivity(controller.get()).getMediaPlayerController().castPlayer);
        controller.destroy();
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
