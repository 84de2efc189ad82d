/*
 * Drives a sheet's collapse progress between 0 and 1 and turns it into pixel offsets for a
 * TabManager and an OffsetListener. animateProgress animates progress over 200 ms and calls
 * applyOffset and then notifyOffset on every frame. setExpanded stores the end-state offsets and
 * calls the same two methods directly. When clamped is set, both methods limit their output by the
 * offsets setExpanded last stored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class SheetOffsetAnimator
{

    public SheetOffsetAnimator()
    {
        metrics = new SheetMetrics();
    }

    public final void animateProgress(boolean flag)
    {
        // Cancel runs before the new animator is stored. Cancelling fires the old animator's end
        // listener, which nulls the field, and done later that would clear the new animator.
        if(animator != null)
            animator.cancel();
        // true animates toward 0 and false toward 1, always starting from the current progress.
        animator = ValueAnimator.ofFloat(progress, flag ? 0.0F : 1.0F);
        // Each frame moves progress and applies it to the sheet and to the offset listener.
        animator.addUpdateListener(valueAnimator -> {
            progress = (Float) valueAnimator.getAnimatedValue();
            applyOffset();
            notifyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator animator1)
            {
                super.onAnimationEnd(animator1);
                animator = null;
            }
        }
);
        animator.setDuration(200L);
        animator.start();
    }

    public final boolean canExpand()
    {
        // Returns true when either side can still move: the target, with no collapsed offset and
        // top above minTop, or the listener, with no fixed offset and bottom above minBottom.
        if(collapsedOffset != 0 || target == null || metrics.top <= metrics.minTop)
        {
            if(fixedOffset != 0 || listener == null)
                return false;
            if(metrics.bottom <= metrics.minBottom)
                return false;
        }
        return true;
    }

    public final void setExpanded(boolean flag)
    {
        int i1 = 0;
        int i;
        int j;
        if(flag)
            i = 0;
        else
        {
            TabManager tabmanager = target;
            if(tabmanager != null)
                i1 = tabmanager.getScrollRange();
            i = -i1;
        }
        if(flag)
            j = metrics.top;
        else
            j = 0;
        // The offsets are stored before applyOffset and notifyOffset run, because both read them
        // when clamped.
        pinned = false;
        collapsedOffset = i;
        expandedOffset = j;
        applyOffset();
        if(flag)
            j = 0;
        else
            j = metrics.bottom;
        fixedOffset = j;
        notifyOffset();
    }

    public final void notifyOffset()
    {
        if(listener == null)
            return;
        // Example: bottom 100 and progress 0.25 give 25. When clamped with fixedOffset 100, the
        // listener gets 100.
        int i = Math.round(metrics.bottom * progress);
        int j = i;
        if(clamped)
            j = Math.max(fixedOffset, i);
        listener.onOffsetChanged(j);
    }

    public final void applyOffset()
    {
        if(target == null)
            return;
        TabManager tabmanager = target;
        int offset;
        if(tabmanager != null)
            offset = tabmanager.getScrollRange();
        else
            offset = 0;
        // Example: scroll range 80 and progress 0.5 give -40, and with top 30 the second value is
        // max(0, -10) = 0.
        int round = Math.round(-offset * progress);
        int max = Math.max(0, metrics.top + round);
        int j;
        int k;
        if(clamped)
            j = Math.min(collapsedOffset, round);
        else
            j = round;
        if(clamped)
            k = Math.min(expandedOffset, max);
        else
            k = max;
        tabmanager = target;
        float f = progress;
        boolean flag = pinned;
        tabmanager.updateOffsets(f, j, k, flag);
    }

    public int collapsedOffset;
    public boolean clamped;
    public OffsetListener listener;
    public int fixedOffset;
    public SheetMetrics metrics;
    public float progress;
    public boolean pinned;
    public TabManager target;
    public ValueAnimator animator;
    public int expandedOffset;
}
