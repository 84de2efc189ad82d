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
import android.widget.ListView;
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
 * A download's menu on the downloads page: Play next queues the song, the mini player shows under
 * the list, a tap on it opens the player page, and the page's picture-in-picture button starts the
 * player activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerFromDownloadsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void playNextShowsTheMiniPlayerWhichOpensThePlayerPage() throws IOException {
        BrowserActivity activity = user.start();
        OperaApplication app = OperaApplication.fromActivity(activity);
        File file = new File(activity.getExternalFilesDir(null), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        app.getCurrentAccount().startDownload(Uri.parse("https://example.com/song.mp3"), Uri.fromFile(file),
                "audio/mpeg", "song.mp3", null, file.length(), download -> {});
        ShadowLooper.idleMainLooper();

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_tile));
        DownloadsFragment page = user.shown(DownloadsFragment.class);
        rowWithText(page.getView(), "song.mp3").findViewById(R.id.download_menu).performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        int playNext = positionOf(menu, activity.getString(R.string.download_menu_play_next));
        menu.performItemClick(menu.getAdapter().getView(playNext, null, menu), playNext, menu.getAdapter().getItemId(playNext));
        ShadowLooper.idleMainLooper();

        MediaSession2 session = app.getMediaPlayerController();
        assertEquals(1, session.player.getMediaItemCount());
        MiniPlayerController mini = session.playbackContext.miniPlayerController;
        assertTrue("the mini player shows on the downloads page", mini.isAttached());
        assertSame(page.getView(), ancestorOf(mini.miniPlayer, page.getView()));

        mini.miniPlayer.performClick();
        ShadowLooper.idleMainLooper();
        MediaPlayerFragment player = user.shown(MediaPlayerFragment.class);
        assertNotNull(player.viewBinding);
        assertTrue(session.items.contains(player.playerViewListener));

        player.viewBinding.overlayControls.castButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The system starts the player activity: it takes the video, and the mini player may not show.
        MediaPlayerActivity pip = Robolectric.buildActivity(MediaPlayerActivity.class, started).setup().get();
        assertSame(pip.viewHolder, session.currentTrack);
        assertTrue(!mini.canShow());
    }

    @Test
    public void thePlayerNotificationsTapOpensThePlayerPage() {
        user.start();
        user.started.newIntent(new Intent("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION"));
        ShadowLooper.idleMainLooper();
        assertNotNull(user.shown(MediaPlayerFragment.class).viewBinding);
    }

    private static View ancestorOf(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return v;
        }
        return null;
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int positionOf(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        throw new AssertionError(title + " is not in the menu");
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
