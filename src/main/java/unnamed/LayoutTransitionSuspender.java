/*
 * Turns off a container's layout animations around a change. onBefore disables whichever of the
 * four listed transition types are enabled and records them. onAfter re-enables only the recorded
 * types and then forgets them, so types that were already off stay off. The calls must come in
 * before/after pairs: a second onBefore without an onAfter records again.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class LayoutTransitionSuspender<T> implements BeforeAfterObserver.Listener<T> {
    public final ViewGroup container;
    public final List<Integer> transitionTypes;
    public final ArrayList<Integer> disabledTransitions;

    public LayoutTransitionSuspender(ViewGroup container) {
        this.container = container;
        // These are LayoutTransition's APPEARING, CHANGE_APPEARING, DISAPPEARING and
        // CHANGE_DISAPPEARING; CHANGING (4) is left as it is.
        this.transitionTypes = ArrayUtils.listOf(new Integer[]{2, 0, 3, 1});
        this.disabledTransitions = new ArrayList<>();
    }

    @Override
    public final void onBefore() {
        // A container with no LayoutTransition records nothing, so the following onAfter has
        // nothing to restore.
        if (this.container.getLayoutTransition() != null) {
            for (int intValue : this.transitionTypes) {
                LayoutTransition layoutTransition = this.container.getLayoutTransition();
                boolean b;
                if (layoutTransition.isTransitionTypeEnabled(intValue)) {
                    layoutTransition.disableTransitionType(intValue);
                    b = true;
                } else {
                    b = false;
                }
                if (!b) {
                    continue;
                }
                this.disabledTransitions.add(intValue);
            }
        }
    }

    @Override
    public final void onAfter(T obj) {
        for (int intValue : this.disabledTransitions) {
            this.container.getLayoutTransition().enableTransitionType(intValue);
        }
        // Clearing the list makes a repeated onAfter do nothing and lets the next onBefore start
        // empty.
        disabledTransitions.clear();
    }
}
