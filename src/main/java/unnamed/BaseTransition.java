package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * A transition: the animators it runs on its target views, with the duration, start delay and
 * interpolator they are given, and the listeners told when it starts, ends and is cancelled. A
 * transition with no target runs on every view; otherwise only on its targets.
 */
public abstract class BaseTransition implements Cloneable {

    /** Told of a transition's start, end, cancel, pause and resume. */
    public interface Listener {
        void onTransitionStart(BaseTransition transition);

        void onTransitionEnd(BaseTransition transition);

        void onTransitionCancel(BaseTransition transition);

        void onTransitionPause(BaseTransition transition);

        void onTransitionResume(BaseTransition transition);
    }

    /** A listener that ignores every event; subclasses override the ones they need. */
    public abstract static class ListenerAdapter implements Listener {
        @Override
        public void onTransitionStart(BaseTransition transition) {
        }

        @Override
        public void onTransitionEnd(BaseTransition transition) {
        }

        @Override
        public void onTransitionCancel(BaseTransition transition) {
        }

        @Override
        public void onTransitionPause(BaseTransition transition) {
        }

        @Override
        public void onTransitionResume(BaseTransition transition) {
        }
    }

    /** Gives the area the transition spreads from. */
    public abstract static class EpicCallback {
        public abstract Rect getEpicenter(BaseTransition transition);
    }

    /** The set this transition belongs to, or null. */
    public BaseTransition parent;
    /** Negative while unset: the animators keep their own. */
    public long duration = -1L;
    public long startDelay = -1L;
    public TimeInterpolator interpolator;
    public EpicCallback epicCallback;
    public ArrayList<View> targets = new ArrayList<>();
    /** The animators the next start() runs. */
    public ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Listener> listeners;
    /** Animators started and not yet ended in the current run. */
    public int runningAnimators;

    /** Runs the transition's animators; the end is told once every one of them has ended. */
    public void start() {
        notifyStart();
        final ArrayList<Animator> toRun = new ArrayList<>(animators);
        if (toRun.isEmpty()) {
            notifyEnd();
            return;
        }
        runningAnimators = toRun.size();
        for (Animator animator : toRun) {
            if (duration >= 0L) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0L) {
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    if (--runningAnimators == 0) {
                        notifyEnd();
                    }
                }
            });
            animator.start();
        }
    }

    /** Cancels the running animators and tells the listeners. */
    public void cancel() {
        for (int i = animators.size() - 1; i >= 0; --i) {
            animators.get(i).cancel();
        }
        if (listeners != null && !listeners.isEmpty()) {
            final ArrayList<Listener> copy = new ArrayList<>(listeners);
            for (Listener listener : copy) {
                listener.onTransitionCancel(this);
            }
        }
    }

    public void notifyStart() {
        if (listeners != null && !listeners.isEmpty()) {
            final ArrayList<Listener> copy = new ArrayList<>(listeners);
            for (Listener listener : copy) {
                listener.onTransitionStart(this);
            }
        }
    }

    public void notifyEnd() {
        if (listeners != null && !listeners.isEmpty()) {
            // A listener may remove itself while being told.
            final ArrayList<Listener> copy = new ArrayList<>(listeners);
            for (Listener listener : copy) {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            listeners = null;
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setEpicCallback(EpicCallback epicCallback) {
        this.epicCallback = epicCallback;
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    /** A transition with no targets runs on every view. */
    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    @Override
    public BaseTransition clone() {
        try {
            final BaseTransition copy = (BaseTransition) super.clone();
            copy.targets = new ArrayList<>(targets);
            copy.animators = new ArrayList<>();
            copy.listeners = null;
            copy.runningAnimators = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String toStringIndented(String indent) {
        final StringBuilder result = new StringBuilder(indent)
                .append(getClass().getSimpleName())
                .append('@')
                .append(Integer.toHexString(hashCode()))
                .append(": ");
        if (duration != -1L) {
            result.append("dur(").append(duration).append(") ");
        }
        if (startDelay != -1L) {
            result.append("dly(").append(startDelay).append(") ");
        }
        if (interpolator != null) {
            result.append("interp(").append(interpolator).append(") ");
        }
        if (!targets.isEmpty()) {
            result.append("tgts(");
            for (int i = 0; i < targets.size(); ++i) {
                if (i > 0) {
                    result.append(", ");
                }
                result.append(targets.get(i));
            }
            result.append(")");
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return toStringIndented("");
    }
}
