/*
 * RecyclerView item animator for the suggestion list that animates only appearing items and, when
 * animateFromTop is set, clipboard rows that disappear or persist. Changes are finished at once,
 * and other removals and persistence are finished without animation. Additions slide up from 120dp
 * below while fading in, and a clipboard removal slides up by its own height while fading out.
 * Both kinds start a shared TimeAnimator when their animation begins. The animateIn and
 * animateFromTop flags turn themselves off after use, so the effects apply to a limited set of
 * passes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

/**
 * Based on {@link BaseItemAnimator}
 * <p>
 * this animator works only with items added or removed. All other types of animations should disables.
 */
public final class SuggestionItemAnimator extends BaseItemAnimator {

    /**
     * Records view holder hash codes by layout position, taken during the pre-layout pass.
     */
    public static final class PositionHolder {
        /**
         * Fixed size of 3, so only layout positions 0 to 2 are recorded.
         */
        public final int[] positions = new int[3];
    }

    /**
     * animateIn gates add animations and is cleared by endAnimations, by a finished add while
     * other animations run, and by the no-argument constructor. animateFromTop gates persistence
     * and clipboard removal and is cleared once a clipboard removal starts.
     */
    public boolean animateIn, animateFromTop;

    public final PositionHolder positionHolder = new PositionHolder();
    /**
     * Started whenever an add or removal animation begins; its listener was built with the
     * recycler view.
     */
    public final TimeAnimator timeAnimator = new TimeAnimator();

    public SuggestionItemAnimator(RecyclerView recyclerView, boolean animateIn) {
        this.animateIn = animateIn;
        // One resource duration serves adds, removals and moves; change animations are off.
        long dur = recyclerView.getResources().getInteger(R.integer.suggestions_anim_duration);
        setAddDuration(dur);
        setRemoveDuration(dur);
        setMoveDuration(dur);
        setSupportsChangeAnimations(false);
        timeAnimator.setTimeListener(new TimeListener(this, recyclerView));
    }

    @Override
    public final void endAnimations() {
        // Only clears animateIn, without calling the base implementation, so later appearances are
        // finished immediately.
        animateIn = false;
    }

    @Override
    public final RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(
            RecyclerView.State state,
            RecyclerView.ViewHolder viewHolder) {
        PositionHolder actualPosition = positionHolder;
        // Only the pre-layout pass records: a holder at position 1 stores its hashCode in
        // positions[1], while one at position 5 is ignored.
        if (state.isPreLayout()) {
            int itemPos = viewHolder.getLayoutPosition();
            int[] positions = actualPosition.positions;
            if (itemPos < positions.length) {
                positions[itemPos] = viewHolder.hashCode();
            }
        }
        return new RecyclerView.ItemAnimator.ItemHolderInfo().setFrom(viewHolder);
    }

    @Override
    public final boolean animateAppearance(RecyclerView.ViewHolder holder) {
        final boolean animate = animateIn;
        // With add animations off, the holder is reported finished and false tells RecyclerView
        // that nothing will run.
        if (!animate) {
            dispatchAnimationFinished(holder);
            return false;
        }

        super.animateAppearance(holder);

        View itemView = holder.itemView;
        // The item starts 120dp below its place; animateAddImpl then animates translationY back to
        // 0.
        itemView.setTranslationY(DisplayUtils.dpToPx(120.0F, itemView.getResources()));
        return true;
    }

    @Override
    public final boolean animateChange(int fromX, int fromY, int toX, int toY, RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
        // Change animations are never run: the new holder is always finished, and a different old
        // holder is finished too, so the result is always false.
        boolean same = (newHolder == oldHolder);
        if (same) {
            // No change for the same view;
            // Dispatch the animation finish event right away
            dispatchAnimationFinished(newHolder);
        } else {
            // No animations for this pair
            dispatchAnimationFinished(newHolder);
            dispatchAnimationFinished(oldHolder);
        }
        return false;
    }

    @Override
    public final boolean animatePersistence(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Persistence moves are animated by the base class only when animateFromTop is set.
        if (animateFromTop) {
            return super.animatePersistence(holder, fromX, fromY, toX, toY);
        }
        // No any persistence animations for this view
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public final boolean animateDisappearance(RecyclerView.ViewHolder holder) {
        // Only clipboard rows animate away, and only while animateFromTop is set; every other
        // disappearance finishes at once.
        boolean animateVClipboard = animateFromTop && holder instanceof SuggestionListAdapter.ClipboardViewHolder;
        if (!animateVClipboard) {
            // No any removal animations for this view
            dispatchAnimationFinished(holder);
            return false;
        }
        super.animateDisappearance(holder);
        return true;
    }

    @Override
    public final void onAddAnimationStarted() {
        timeAnimator.start();
    }

    @Override
    public final void onAnimationsStarted() {
        timeAnimator.start();
    }

    @Override
    public final void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final boolean animate = animateIn;
        if (!animate) {
            return; // did not handle it
        }

        holder.getLayoutPosition();

        // The holder stays in pendingAdditions until its animation ends.
        pendingAdditions.add(holder);

        final View newItemView = holder.itemView;
        final ViewPropertyAnimator animator = newItemView.animate();
        animator.alpha(1f)
                .translationY(0f)
                .setInterpolator(Interpolators.DECELERATE)
                .setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onAddAnimationStarted();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is cleared first so that a later animation on the reused
                        // view does not call this one.
                        animator.setListener(null);
                        dispatchAnimationFinished(holder);
                        pendingAdditions.remove(holder);
                        // Once an add finishes while other animations are still active, add
                        // animations turn off for later items.
                        if (hasActiveAnimations() && animateIn) {
                            animateIn = false;
                        }
                    }
                });
    }

    @Override
    public final void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        super.animateMoveImpl(holder, fromX, fromY, toX, toY);
    }

    @Override
    public final void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        boolean animateVClipboard = animateFromTop && holder instanceof SuggestionListAdapter.ClipboardViewHolder;
        if (!animateVClipboard) {
            return; // did not handle it
        }
        final View itemView = holder.itemView;
        pendingRemovals.add(holder);
        final ViewPropertyAnimator animator = itemView.animate();
        // The view fades out while sliding up by its own height.
        animator.setDuration(getRemoveDuration())
                .alpha(0f)
                .translationY(animateFromTop
                        ? -itemView.getHeight()
                        : DisplayUtils.dpToPx(120.0F, itemView.getResources()))
                .setInterpolator(Interpolators.ACCELERATE)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onAnimationsStarted();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animator.setListener(null);

                        // Reset the view so it can be reused
                        itemView.setAlpha(1f);
                        itemView.setTranslationY(0f);

                        dispatchAnimationFinished(holder);
                        pendingRemovals.remove(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        // Cleared once the first clipboard removal is set up, so each setting of animateFromTop
        // covers one top-origin removal.
        if (animateFromTop) {
            animateFromTop = false;
        }
    }

    /**
     * The animator the sponsored favorites row installs (ViewTaskRunnable kind 16): no list to
     * read durations from, so the base durations stand and add animations are off.
     */
    public SuggestionItemAnimator() {
        this.animateIn = false;
    }
}
