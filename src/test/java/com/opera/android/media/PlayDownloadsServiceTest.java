package com.opera.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Play on two audio downloads selected on the downloads page: the player plays both, and the player
 * service is started to keep the playback in the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayDownloadsServiceTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void playOnTwoSelectedAudioDownloadsStartsThePlayerService() throws IOException {
        BrowserActivity activity = user.start();
        OperaApplication app = OperaApplication.fromActivity(activity);
        for (String name : new String[] {"one.mp3", "two.mp3"}) {
            File file = new File(activity.getExternalFilesDir(null), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            }
            app.getCurrentAccount().startDownload(Uri.parse("https://example.com/" + name), Uri.fromFile(file),
                    "audio/mpeg", name, null, file.length(), download -> {});
        }
        ShadowLooper.idleMainLooper();

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_tile));
        DownloadsFragment page = user.shown(DownloadsFragment.class);
        rowWithText(page.getView(), "one.mp3").performLongClick();
        ShadowLooper.idleMainLooper();
        rowWithText(page.getView(), "two.mp3").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.pendingBinding.getMenu().performIdentifierAction(R.id.downloads_menu_play, 0));
        ShadowLooper.idleMainLooper();

        MediaSession2 player = app.getMediaPlayerController();
        assertEquals(2, player.player.getMediaItemCount());
        assertTrue(player.player.getPlayWhenReady());
        // The downloads' own service may come first.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !PlayerService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the player service is started", started);
        // The system creates the started service: it follows the app's player.
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        assertSame(player.playbackContext, service.playerHolder);
    }

    /** The list row holding a text view with the text. */
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
