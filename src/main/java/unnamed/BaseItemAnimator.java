package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator that queues appearances, disappearances and moves and starts them in
 * runPendingAnimations through animateAddImpl, animateRemoveImpl and animateMoveImpl, which a
 * subclass overrides (SuggestionItemAnimator). Changes are not animated here. pendingAdditions and
 * pendingRemovals hold the holders whose add or remove animation is running; the subclass adds and
 * removes them.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    private static final class Move {
        final RecyclerView.ViewHolder holder;
        final int fromX, fromY, toX, toY;

        Move(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    private final List<RecyclerView.ViewHolder> queuedAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> queuedRemovals = new ArrayList<>();
    private final List<Move> queuedMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningMoves = new ArrayList<>();

    /** Holders whose add animation is running. */
    public final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /** Holders whose remove animation is running. */
    public final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    // SimpleItemAnimator's entry points, handed to this class's own hooks.

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        return animateAppearance(holder);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        return animateDisappearance(holder);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return animatePersistence(holder, fromX, fromY, toX, toY);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        return animateChange(fromX, fromY, toX, toY, oldHolder, newHolder);
    }

    // The hooks.

    /** Queues holder for an add animation. */
    public boolean animateAppearance(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        queuedAdds.add(holder);
        return true;
    }

    /** Queues holder for a remove animation. */
    public boolean animateDisappearance(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        queuedRemovals.add(holder);
        return true;
    }

    /** Queues a move: the view is put back at its old place and slides to the new one. */
    public boolean animatePersistence(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        view.animate().cancel();
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        queuedMoves.add(new Move(holder, fromX, fromY, toX, toY));
        return true;
    }

    /** Changes are not animated: both holders are finished at once. */
    public boolean animateChange(int fromX, int fromY, int toX, int toY,
                                 RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
        dispatchAnimationFinished(oldHolder);
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    /** Starts the add animation of holder. */
    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Starts the remove animation of holder. */
    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Slides holder's view from its old place (set in animatePersistence) to its new one. */
    public void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animator = view.animate();
        runningMoves.add(holder);
        animator.translationX(0f).translationY(0f).setDuration(getMoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onAnimationsStarted();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.setTranslationX(0f);
                        view.setTranslationY(0f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animator.setListener(null);
                        runningMoves.remove(holder);
                        dispatchAnimationFinished(holder);
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                });
    }

    /** Told when an add animation starts. */
    public void onAddAnimationStarted() {
    }

    /** Told when a remove or move animation starts. */
    public void onAnimationsStarted() {
    }

    /** Whether any queued or running animation is left. */
    public boolean hasActiveAnimations() {
        return !queuedAdds.isEmpty() || !queuedRemovals.isEmpty() || !queuedMoves.isEmpty()
                || !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty() || !runningMoves.isEmpty();
    }

    /** Removals first, then moves, then additions. */
    @Override
    public void runPendingAnimations() {
        List<RecyclerView.ViewHolder> removals = new ArrayList<>(queuedRemovals);
        queuedRemovals.clear();
        for (RecyclerView.ViewHolder holder : removals) {
            animateRemoveImpl(holder);
        }
        List<Move> moves = new ArrayList<>(queuedMoves);
        queuedMoves.clear();
        for (Move move : moves) {
            animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY);
        }
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(queuedAdds);
        queuedAdds.clear();
        for (RecyclerView.ViewHolder holder : adds) {
            animateAddImpl(holder);
        }
    }

    /** Stops holder's animation; a queued one is finished without running. */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        boolean queued = queuedAdds.remove(holder) | queuedRemovals.remove(holder);
        for (int i = queuedMoves.size() - 1; i >= 0; i--) {
            if (queuedMoves.get(i).holder == holder) {
                queuedMoves.remove(i);
                holder.itemView.setTranslationX(0f);
                holder.itemView.setTranslationY(0f);
                queued = true;
            }
        }
        if (queued) {
            dispatchAnimationFinished(holder);
        }
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state,
            RecyclerView.ViewHolder holder, int changeFlags, List<Object> payloads) {
        return recordPreLayoutInformation(state, holder);
    }

    /** The holder's place before the layout; a subclass may note more. */
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state,
            RecyclerView.ViewHolder holder) {
        return obtainHolderInfo().setFrom(holder);
    }

    @Override
    public boolean isRunning() {
        return hasActiveAnimations();
    }
}
