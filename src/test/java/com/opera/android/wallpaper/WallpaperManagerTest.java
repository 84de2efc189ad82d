package com.opera.android.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.settings.UserSettingsContentProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SetWallpaperClickListener;
import unnamed.WallpaperImporter;
import unnamed.WallpaperStorage;

/** A picture from the gallery becomes a wallpaper that can be chosen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperManagerTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aPickedPictureIsStoredListedAndChosen() throws Exception {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WallpaperManager wallpapers = activity.wallpaperManagerProvider.get();
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        WallpaperStorage storage = wallpapers.repository.localSource;
        Uri uri = Uri.fromFile(picture);
        WallpaperStorage.Entry entry =
                (WallpaperStorage.Entry) new WallpaperImporter(storage, app.getContentResolver(), uri).apply(uri);
        assertNotNull(entry);
        storage.refresh();
        for (int i = 0; i < 100 && storage.loadWallpaper(entry.id) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(entry.id, storage.loadWallpaper(entry.id).getId());

        wallpapers.selectWallpaper(SetWallpaperClickListener.REASON_USER, entry.id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entry.id, wallpapers.getCurrentWallpaperId());
        assertEquals(entry.id, ((WallpaperSource) wallpapers.getSuggestedWallpapers().get(0)).getId());
    }
}
