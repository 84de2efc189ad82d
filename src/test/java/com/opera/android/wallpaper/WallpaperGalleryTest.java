package com.opera.android.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

import unnamed.WallpaperSettingsFragment;

/**
 * Settings, start page, wallpaper: the gallery lists the wallpapers; one tapped opens its preview,
 * whose set button makes it the current wallpaper. A new user back on the start page is offered
 * the wallpapers in a sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperGalleryTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void galleryListsTheWallpapersAndThePreviewSetsOne() throws InterruptedException {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        top(activity).getView().findViewById(R.id.settings_start_page).performClick();
        ShadowLooper.idleMainLooper();
        ((unnamed.StartPageSettingsFragment) top(activity)).getBinding().wallpaperButton.performClick();
        ShadowLooper.idleMainLooper();
        WallpaperSettingsFragment page = (WallpaperSettingsFragment) top(activity);
        for (int i = 0; i < 200 && page.galleryController == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WallpaperAdapter adapter = page.galleryController.adapter;
        int theme = adapter.findPosition(WallpaperRepository.THEME_WALLPAPER.getId());
        assertTrue("the theme wallpaper is listed", theme >= 0);
        assertTrue(adapter.getItemCount() > 0);

        // The theme wallpaper, tapped: its preview's set button makes it the current wallpaper.
        page.galleryView.measure(1080, 1920);
        page.galleryView.layout(0, 0, 1080, 1920);
        page.galleryView.findViewHolderForAdapterPosition(theme).itemView.performClick();
        ShadowLooper.idleMainLooper();
        WallpaperPreviewFragment preview = (WallpaperPreviewFragment) top(activity);
        for (int i = 0; i < 200 && !preview.binding.setWallpaperButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        preview.binding.setWallpaperButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WallpaperRepository.THEME_WALLPAPER.getId(), activity.wallpaperManagerProvider.get().getCurrentWallpaperId());
        controller.destroy();
    }

    @Test
    public void theStartPageOffersTheWallpapersOnce() throws InterruptedException {
        // A new user: the general preferences and the pending sheet are kept once per process, which the tests share.
        com.opera.android.GeneralPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .remove("startpage.wallpaper_selector_shown").apply();
        unnamed.WallpaperOnboarding.pendingDialog = null;
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.showStartPage();
        ShadowLooper.idleMainLooper();
        // Back to the browser on its start page: the onboarding sheet offers the wallpapers.
        controller.pause().resume();
        for (int i = 0; i < 200 && unnamed.WallpaperOnboarding.pendingDialog == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(unnamed.WallpaperOnboarding.pendingDialog instanceof unnamed.WallpaperPicker.SheetCallbacks);
        assertTrue(com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences
                .getBoolean("startpage.wallpaper_selector_shown", false));
        controller.destroy();
    }

    @Test
    public void aPickMadeWhileThePickerHasNoGalleryIsStillSet() throws InterruptedException {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        WallpaperManager manager = controller.get().wallpaperManagerProvider.get();
        String theme = WallpaperRepository.THEME_WALLPAPER.getId();
        // Another wallpaper is the current one.
        manager.settingsManager.setStringSetting("wallpaper_current", "none");
        // A picker whose gallery is gone (as after its sheet was dismissed) is handed a tap.
        unnamed.WallpaperPicker picker = new unnamed.WallpaperOnboarding(manager);
        new unnamed.WallpaperItemCallback(picker, new unnamed.SheetContext(picker, null)).onSelect(theme);
        for (int i = 0; i < 200 && !theme.equals(manager.getCurrentWallpaperId()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(theme, manager.getCurrentWallpaperId());
        controller.destroy();
    }

    private static Fragment top(BrowserActivity activity) {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
