/*
 * View binding shared by two player layouts, told apart by type. Type 0 is a relative layout row
 * whose mediaPlayer slot holds a ButtonPair. Type 1 is built around MediaPlayerMini, which fills
 * both the root and mediaPlayer slots. Each constructor fills the same fields under common slot
 * names, so code reading closeButton or titleView need not know the layout, and getRoot casts the
 * root back according to type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.custom_views.DialogTitle;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.media.MediaPlayerMini;
import com.opera.android.media.PlayerContainerView;

public final class PlayerRowHolder implements ViewBinding {
    /**
     * Set only by the constructors, 0 for the first and 1 for the second. getRoot relies on it
     * matching the root's real class.
     */
    public final int type;
    public final RelativeLayout root;
    /**
     * Declared as Object because it holds a ButtonPair in type 0 and a MediaPlayerMini in type 1.
     */
    public final Object mediaPlayer;
    public final StylingImageButton closeButton;
    public final View playButton;
    public final View playerContainer;
    public final StylingTextView titleView;
    public final ViewGroup playerView;
    public final View progressBar;
    public final StylingTextView subtitleView;

    /**
     * In this layout progressBar and subtitleView are DialogTitle views and playerContainer is an
     * image view, so field names describe slots, not view kinds.
     */
    public PlayerRowHolder(LayoutDirectionRelativeLayout root, ButtonPair mediaPlayer, StylingImageButton closeButton, FrameLayout playButton, StylingImageView playerContainer, StylingTextView titleView, LayoutDirectionLinearLayout playerView, DialogTitle progressBar, DialogTitle subtitleView) {
        this.type = 0;
        this.root = root;
        this.mediaPlayer = mediaPlayer;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.playerContainer = playerContainer;
        this.titleView = titleView;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
    }

    /**
     * root must be a MediaPlayerMini, or getRoot's type-1 cast fails.
     */
    public PlayerRowHolder(MediaPlayerMini root, StylingImageButton closeButton, MediaPlayerMini mediaPlayer, StylingImageButton playButton, PlayerContainerView playerContainer, PlayerView playerView, ProgressBar progressBar, StylingTextView titleView, StylingTextView subtitleView) {
        this.type = 1;
        this.root = root;
        this.closeButton = closeButton;
        this.mediaPlayer = mediaPlayer;
        this.playButton = playButton;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        int type = this.type;
        RelativeLayout root = this.root;
        switch (type) {
            case 0:
                // Both casts assume the root matches the constructor that set type; they return
                // the same object, only with a narrower static type.
                return (LayoutDirectionRelativeLayout) root;
            default:
                return (MediaPlayerMini) root;
        }
    }
}
