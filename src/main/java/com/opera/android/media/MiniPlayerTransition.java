/*
 * Animates a view between filling its parent and a mini-player rectangle, either a bottom bar or a
 * given anchor, over 300 ms. Each transition inflates its own mini player, lays it over the
 * parent, moves and fades it with the view, and removes it when the animation ends. A tag on the
 * view holds the running transition, so a new one cancels the previous and resumes from its value.
 * On the reverse run the mini player's PlayerView is attached to the media session as a track
 * until the end. The constructor builds the animator but does not start it.
 */
package com.opera.android.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.OperaApplication;

import unnamed.MathUtils;
import unnamed.Interpolators;
import unnamed.PlayerRowHolder;
import unnamed.ViewInflater;
import unnamed.ViewUtils;

public final class MiniPlayerTransition implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final Rect fullBounds;
    public final Rect miniBounds;
    public final MediaPlayerMini miniPlayer;
    public final ViewGroup parent;
    public final MediaSession2.TrackItem target;
    public final View view;

    public MiniPlayerTransition(View view, ViewGroup parent, boolean forward, Rect anchor) {
        final MediaSession2 session = OperaApplication.fromContext(view.getContext()).getMediaPlayerController();
        final boolean attach = !forward;
        float startValue = forward ? 0.0f : 1.0f;
        float endValue = forward ? 1.0f : 0.0f;
        // Cancelling ends the old transition, whose end listener clears this tag and removes its
        // mini player; that is why the tag is set only afterwards. Starting from its current value
        // keeps a reversal mid-way from jumping.
        MiniPlayerTransition previous = (MiniPlayerTransition) view.getTag(R.id.media_player_slide_transition_tag);
        if (previous != null) {
            startValue = ((Float) previous.animator.getAnimatedValue()).floatValue();
            previous.animator.cancel();
        }
        view.setTag(R.id.media_player_slide_transition_tag, this);
        this.parent = parent;
        this.view = view;
        this.miniPlayer = (MediaPlayerMini) ViewInflater.inflate(parent, R.layout.media_player_mini, parent, false);
        parent.addView(this.miniPlayer);
        PlayerRowHolder binding = this.miniPlayer.binding;
        this.target = new MediaSession2.TrackItem(3, (PlayerView) binding.playerView);
        // Attaching a track only on the reverse run pairs with its removal in onAnimationEnd; on
        // the forward run the player container is hidden instead.
        if (attach) {
            session.addTrack(this.target, true);
        } else {
            ((PlayerContainerView) binding.playerContainer).setVisibility(View.INVISIBLE);
        }
        // Raised in Z so it draws above the parent's other children.
        this.miniPlayer.setTranslationZ(1.0f);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) this.miniPlayer.getLayoutParams();
        if (anchor != null) {
            margin.width = anchor.width();
            margin.height = anchor.height();
            this.miniPlayer.setLayoutParams(margin);
        }
        // With no anchor, or one as wide as the parent, the target is a full-width bar on the
        // bottom edge: a 1080x1920 parent with a 168 px bar gives (0, 1752, 1080, 1920). Otherwise
        // the anchor, given in window coordinates, is shifted by the parent's window origin.
        if (anchor == null || anchor.width() == parent.getWidth()) {
            int width = parent.getWidth();
            int height = parent.getHeight();
            int top = height - parent.getResources().getDimensionPixelSize(R.dimen.media_player_mini_bar_height);
            this.miniBounds = new Rect(0, top, width + 0, height);
        } else {
            Rect rect = new Rect(anchor);
            Rect parentRect = ViewUtils.getWindowRect(parent);
            rect.offset(-parentRect.left, -parentRect.top);
            this.miniBounds = rect;
        }
        // Both rectangles are fixed here from the parent's size at construction.
        int width2 = parent.getWidth();
        int height2 = parent.getHeight();
        this.fullBounds = new Rect(0, 0, width2, height2);
        this.animator = ValueAnimator.ofFloat(startValue, endValue);
        this.animator.setDuration(300L);
        this.animator.setInterpolator(Interpolators.STANDARD);
        this.animator.addUpdateListener(this);
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                MiniPlayerTransition.this.view.setTag(R.id.media_player_slide_transition_tag, null);
                if (attach) {
                    session.removeTrack(MiniPlayerTransition.this.target);
                }
                MiniPlayerTransition.this.parent.removeView(MiniPlayerTransition.this.miniPlayer);
            }
        });
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // Each edge comes from MathUtils.mapRange over the full and mini bounds at the current
        // factor. The view is scaled by that rectangle's size over the parent's, with its pivot at
        // the top-left so the translation places that corner: a 540 px wide rectangle in a 1080 px
        // parent gives scaleX 0.5.
        float factor = ((Float) anim.getAnimatedValue()).floatValue();
        float left = MathUtils.mapRange(this.fullBounds.left, this.miniBounds.left, factor, this.miniBounds.left);
        float top = MathUtils.mapRange(this.fullBounds.top, this.miniBounds.top, factor, this.miniBounds.top);
        float right = MathUtils.mapRange(this.fullBounds.right, this.miniBounds.right, factor, this.miniBounds.right);
        float bottom = MathUtils.mapRange(this.fullBounds.bottom, this.miniBounds.bottom, factor, this.miniBounds.bottom);
        float parentLeft = 0.0f + this.parent.getWidth();
        float parentTop = 0.0f + this.parent.getHeight();
        this.view.setScaleX((right - left) / (parentLeft - 0.0f));
        this.view.setScaleY((bottom - top) / (parentTop - 0.0f));
        this.view.setTranslationX(left - 0.0f);
        this.view.setTranslationY(top - 0.0f);
        this.view.setPivotX(0.0f);
        this.view.setPivotY(0.0f);
        this.miniPlayer.setTranslationX(left - 0.0f);
        this.miniPlayer.setTranslationY(top - 0.0f);
        // The mini player follows the same corner and fades from opaque at 0 to invisible at 1.
        this.miniPlayer.setAlpha(1.0f - factor);
    }
}
