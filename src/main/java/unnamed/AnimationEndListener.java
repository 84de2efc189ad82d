/*
 * Runs when an animation ends. The owning tracker adjusts its scroll first, then the supplied end
 * action runs, then the tracker's layout is asked to lay out again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public final Runnable endAction;
   public final ChildOffsetTracker owner;

   public AnimationEndListener(ChildOffsetTracker tracker, Runnable endAction) {
      super();
      this.owner = tracker;
      this.endAction = endAction;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      ChildOffsetTracker tracker = this.owner;
      tracker.adjustScroll();
      this.endAction.run();
      tracker.layout.requestLayout();
   }
}
