/*
 * Shows a mini player in a container while the session has something to play, and takes it away
 * otherwise. Timeline changes, player changes and tracks added to or removed from the session all
 * go through delayedUpdater, which calls refresh. refresh inflates and attaches the mini player
 * view and registers its player view with the session as a track of type 2; remove undoes both
 * steps. After each attach or removal the bar holder's bottom padding is set to the mini bar
 * height, or back to zero.
 */
package com.opera.android.media;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.ui.DialogContainer;

import java.util.Collections;

import unnamed.DebouncedTask;
import unnamed.DeferredAction4;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class MiniPlayerController {

    @NonNull
    public final MediaSession2.PlaybackContext host;
    /**
     * Non-null from an attach in refresh until the next remove.
     */
    @Nullable
    public MediaPlayerMini miniPlayer;
    /**
     * Where the mini player is added; while it is null canShow returns false, so nothing is shown.
     */
    @Nullable
    public ViewGroup container;
    /**
     * Its root view gets bottom padding while the mini player is attached.
     */
    @Nullable
    public DialogContainer barHolder;
    /**
     * The session track for the mini player's own view; listener events about it are ignored.
     */
    public MediaSession2.TrackItem currentTrack;

    public final DebouncedTask delayedUpdater = new DebouncedTask(0L)
    {
        @Override
        public final void perform()
        {
            MiniPlayerController.this.refresh();
        }
    };

    public final PlayerEventListener playerListener = new PlayerEventListener(new Player.Listener()
    {
        @Override
        public final void onTimelineChanged(Timeline timeline, int reason)
        {
            MiniPlayerController.this.delayedUpdater.schedule();
        }
    })
    {
        @Override
        public final void onPlayerChanged(Player player)
        {
            MiniPlayerController.this.delayedUpdater.schedule();
        }
    };

    public final SessionListener playbackListener = new SessionListener();

    /** Refreshes the mini player when other player views come and go. */
    public final class SessionListener implements MediaSession2.PlaybackListener
    {
        public final MiniPlayerController outer = MiniPlayerController.this;

        @Override
        public final void onTrackRemoved(MediaSession2.TrackItem item)
        {
            // Events about the mini player's own track are skipped, because refresh and remove
            // cause them themselves.
            if (item == currentTrack) return;
            delayedUpdater.scheduleNow();
        }

        @Override
        public final void onTrackAdded(MediaSession2.TrackItem item)
        {
            if (item == currentTrack) return;
            // Another track of type 3 appearing while the mini player is attached posts a deferred
            // action that carries the mini player's track, 150 ms later on the animation timeline.
            if (item.type == 3)
            {
                if (isAttached())
                {
                    MediaSession2.TrackItem trackItem = currentTrack;
                    miniPlayer.postOnAnimationDelayed(new DeferredAction4(this, 10, trackItem), 150L);
                }
            }
            delayedUpdater.schedule();
        }
    }

    public MiniPlayerController(@NonNull MediaSession2.PlaybackContext host)
    {
        this.host = host;
    }

    public final void refresh()
    {
        // Attaching is skipped when the view is already attached, so repeated refreshes do not
        // stack views or tracks.
        if (canShow())
        {
            if (!isAttached())
            {
                // container is non-null here, since canShow checked it.
                miniPlayer = (MediaPlayerMini) LayoutInflater.from(container.getContext()).inflate(R.layout.media_player_mini, container, false);
                container.addView(miniPlayer);

                currentTrack = new MediaSession2.TrackItem(2, (PlayerView) miniPlayer.binding.playerView);
                host.session.addTrack(currentTrack, false);
                updatePadding();
            }
        } else
        {
            remove();
        }
    }

    public final boolean canShow()
    {
        // Hidden when the timeline is empty, when there is no container, or when any session item
        // has type 5; an item of type 5 keeps it away even with a full queue.
        if (host.session.player.getCurrentTimeline().isEmpty())
        {
            return false;
        }
        if (container == null)
        {
            return false;
        }
        for (MediaSession2.TrackItem item : Collections.unmodifiableList(host.session.items))
        {
            if (item.type == 5)
            {
                return false;
            }
        }
        return true;
    }

    public final boolean isAttached()
    {
        // Checks the parent too, so a view that was inflated but then taken out of its parent
        // counts as detached.
        return miniPlayer != null && miniPlayer.getParent() != null;
    }

    public final void remove()
    {
        if (!isAttached()) return;

        // The track leaves the session before the view is detached, and currentTrack is cleared so
        // later events are not compared against a stale item.
        host.session.removeTrack(currentTrack);
        currentTrack = null;
        ((ViewGroup) miniPlayer.getParent()).removeView(miniPlayer);
        miniPlayer = null;
        // Runs after miniPlayer is set to null, so isAttached is false and the padding goes back
        // to 0.
        updatePadding();
    }

    public final void updatePadding()
    {
        if (barHolder == null) return;
        int padding = 0;
        if (isAttached())
        {
            Resources res = miniPlayer.getResources();
            padding = res.getDimensionPixelSize(R.dimen.media_player_mini_bar_height);
        }
        View view = barHolder.rootView;
        // Only the bottom padding changes; the other three sides keep their values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }
}
