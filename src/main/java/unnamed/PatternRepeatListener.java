/*
 * On each animation repeat, moves the owner's index forward by 4 through its pattern values and
 * wraps at the length: with 10 values, index 8 becomes 2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PatternRepeatListener extends AnimatorListenerAdapter {
    public final PatternAnimation owner;

    public PatternRepeatListener(PatternAnimation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        PatternAnimation density = this.owner;
        density.index = (density.index + 4) % density.pattern.values.length;
    }
}
