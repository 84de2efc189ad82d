package com.opera.android.settings.vpn;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FeedItem;
import unnamed.VpnSettingsFragment;

/** The VPN page's location button lists the VPN's locations; one tapped becomes the VPN's location. */
@RunWith(RobolectricTestRunner.class)
public class VpnLocationsPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void locationButtonListsTheLocationsAndOneTappedIsSelected() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's VPN item asks its navigator.
        unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
        navigator.activity = activity;
        navigator.openFragment(null, VpnSettingsFragment.class);
        ShadowLooper.idleMainLooper();
        top(activity).getView().findViewById(R.id.location_button).performClick();
        ShadowLooper.idleMainLooper();

        VpnLocationFragment page = (VpnLocationFragment) top(activity);
        List<String> ids = new ArrayList<>();
        for (FeedItem item : page.controller.adapter.freeLocations) {
            ids.add(((LocationItem) item).location.id);
        }
        assertEquals(List.of("eu", "am", "as"), ids);

        page.binding.recycler.measure(1080, 1920);
        page.binding.recycler.layout(0, 0, 1080, 1920);
        int europe = page.controller.adapter.items.indexOf(page.controller.adapter.freeLocations.get(0));
        page.binding.recycler.findViewHolderForAdapterPosition(europe).itemView.findViewById(R.id.content).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("eu", OperaApplication.fromActivity(activity).getVpnManager().getSelectedLocation().id);
        controller.destroy();
    }

    private static Fragment top(BrowserActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
