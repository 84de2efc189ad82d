package com.opera.android.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.settings.UserSettingsContentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StartPageSettingsFragment;
import unnamed.WallpaperSettingsFragment;

/** The start page settings' wallpaper strip offers View all, which opens the gallery, and an add tile, whose picked picture its preview sets; the wallpaper gallery's add row picks a picture (the system's picker), which its preview stores among the user's own and sets; the gallery still draws. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperManagerTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void aPickedPictureIsPreviewedAndStored() throws Exception {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        BrowserActivity activity = user.start();
        File picture = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The settings root, as the main menu's settings action opens it; its start page row, its wallpaper button.
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(user.shown(unnamed.SettingsNewFragment.class).getView().findViewById(R.id.settings_start_page));
        // The start page settings' wallpaper strip ends in its View all tile, which shows its word.
        StartPageSettingsFragment startPage = user.shown(StartPageSettingsFragment.class);
        await(() -> BrowserUser.withText(startPage.getView(), activity.getString(R.string.customize_home_page_view_all)) != null);
        assertNotNull(BrowserUser.withText(startPage.getView(), activity.getString(R.string.customize_home_page_view_all)));
        BrowserUser.tap(startPage.getBinding().wallpaperButton);
        WallpaperSettingsFragment page = user.shown(WallpaperSettingsFragment.class);
        await(() -> page.galleryController != null);
        // Its first row, as the screen lays it out (the add row leads the gallery, tapped by its words).
        page.galleryView.measure(1080, 300);
        page.galleryView.layout(0, 0, 1080, 300);
        BrowserUser.tap(BrowserUser.withText(page.galleryView, activity.getString(R.string.wallpaper_add_photo)));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();

        // The preview imports the picture into the user's own wallpapers, then offers to set it.
        WallpaperPreviewFragment preview = user.shown(WallpaperPreviewFragment.class);
        await(() -> preview.binding.setWallpaperButton.isEnabled());
        user.draw();
        WallpaperSource picked = ((LoadResult.Loaded) preview.wallpaperSource.result).wallpaper;
        assertTrue(picked instanceof unnamed.WallpaperStorage.FileWallpaper);
        assertTrue(activity.wallpaperManagerProvider.get().repository.localSource.getEntryFile(picked.getId()).isFile());
        // Set: the gallery is back and draws, with a title for each category header (the user's own pictures
        // are category 1, My photos, which this gallery leaves out).
        BrowserUser.tap(preview.binding.setWallpaperButton);
        assertEquals(picked.getId(), activity.wallpaperManagerProvider.get().getCurrentWallpaperId());
        user.shown(WallpaperSettingsFragment.class);
        user.draw();
    }

    @Test
    public void theStripsViewAllOpensTheGallery() throws Exception {
        StartPageSettingsFragment startPage = startPageSettings();
        BrowserUser.tap(BrowserUser.withText(startPage.getView(), user.activity.getString(R.string.customize_home_page_view_all)));
        WallpaperSettingsFragment page = user.shown(WallpaperSettingsFragment.class);
        await(() -> page.galleryController != null);
        assertTrue(page.galleryController.adapter.findPosition(WallpaperRepository.THEME_WALLPAPER.getId()) >= 0);
    }

    @Test
    public void theGalleryShowsThreeWallpapersARow() throws Exception {
        StartPageSettingsFragment startPage = startPageSettings();
        BrowserUser.tap(BrowserUser.withText(startPage.getView(), user.activity.getString(R.string.customize_home_page_view_all)));
        WallpaperSettingsFragment page = user.shown(WallpaperSettingsFragment.class);
        await(() -> page.galleryController != null);
        page.galleryView.measure(1080, 1920);
        page.galleryView.layout(0, 0, 1080, 1920);
        // The theme wallpaper's tile takes one of the gallery's three columns (less the spacing).
        int theme = page.galleryController.adapter.findPosition(WallpaperRepository.THEME_WALLPAPER.getId());
        int width = page.galleryView.findViewHolderForAdapterPosition(theme).itemView.getWidth();
        assertTrue(width > 1080 / 4 && width <= 1080 / 3);
    }

    @Test
    public void aListedWallpaperWithoutImagesIsLeftOutOfTheGallery() throws Exception {
        // The wallpaper list the server sent last, kept for the next start: its first wallpaper has no images.
        File list = new File(new File(org.chromium.base.PathUtils.getDataDirectory(), "wallpapers"), "network_data_fallback");
        list.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(list)) {
            out.write(("[{\"type\":\"image\",\"id\":\"bare\",\"category_code\":\"sea\",\"light\":{\"image_color\":\"#336699\",\"images\":[]}},"
                    + "{\"type\":\"color\",\"id\":\"blue\",\"category_code\":\"sea\",\"light\":{\"solid_color\":\"#336699\"}}]").getBytes("UTF-8"));
        }
        try {
            StartPageSettingsFragment startPage = startPageSettings();
            BrowserUser.tap(BrowserUser.withText(startPage.getView(), user.activity.getString(R.string.customize_home_page_view_all)));
            WallpaperSettingsFragment page = user.shown(WallpaperSettingsFragment.class);
            await(() -> page.galleryController != null && page.galleryController.adapter.findPosition("NETWORK_blue") >= 0);
            page.galleryView.measure(1080, 1920);
            page.galleryView.layout(0, 0, 1080, 1920);
            user.draw();
            // The other wallpaper of the list is shown; the one without images is not.
            assertTrue(page.galleryController.adapter.findPosition("NETWORK_blue") >= 0);
            assertEquals(-1, page.galleryController.adapter.findPosition("NETWORK_bare"));
        } finally {
            list.delete();
        }
    }

    @Test
    public void theStripsAddTileSetsAPickedPicture() throws Exception {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        StartPageSettingsFragment startPage = startPageSettings();
        BrowserActivity activity = user.activity;
        File picture = new File(activity.getCacheDir(), "strip-picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The strip's first tile is its add tile.
        RecyclerView strip = startPage.getBinding().wallpaperRecyclerView;
        RecyclerView.ViewHolder add = strip.getChildViewHolder(strip.getChildAt(0));
        assertTrue(add instanceof WallpaperAdapter.BaseViewHolder);
        BrowserUser.tap(add.itemView);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        // The picture's preview sets it: it is the current wallpaper (the load tracker's static put back after).
        String tracked = unnamed.SelectionTracker.selectedId;
        WallpaperPreviewFragment preview = user.shown(WallpaperPreviewFragment.class);
        await(() -> preview.binding.setWallpaperButton.isEnabled());
        WallpaperSource picked = ((LoadResult.Loaded) preview.wallpaperSource.result).wallpaper;
        assertTrue(picked instanceof unnamed.WallpaperStorage.FileWallpaper);
        BrowserUser.tap(BrowserUser.withText(preview.getView(), activity.getString(R.string.set_wallpaper)));
        unnamed.SelectionTracker.selectedId = tracked;
        assertEquals(picked.getId(), activity.wallpaperManagerProvider.get().getCurrentWallpaperId());
    }

    /** From the app's start: the main menu's Settings, its Start page row; the strip shows its tiles. */
    private StartPageSettingsFragment startPageSettings() throws InterruptedException {
        BrowserActivity activity = user.start();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), "Settings"));
        BrowserUser.tap(user.shown(unnamed.SettingsNewFragment.class).getView().findViewById(R.id.settings_start_page));
        StartPageSettingsFragment startPage = user.shown(StartPageSettingsFragment.class);
        await(() -> BrowserUser.withText(startPage.getView(), activity.getString(R.string.customize_home_page_view_all)) != null);
        return startPage;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
