package unnamed;

import android.animation.Animator;

/** Runs view animations; finish ends one at once, at its final values (RunnableTask kind 10). */
public final class AnimationController {

    /** One running animation. */
    public static final class Entry {
        public final Animator animation;

        public Entry(Animator animation) {
            this.animation = animation;
        }
    }

    public static void finish(Animator animation) {
        if (animation != null) {
            animation.end();
        }
    }
}
