/*
 * Groups child transitions and runs them either all at once or one after another, while its own
 * listeners see a single transition. start attaches one shared ChildListener to every child. That
 * listener reports the set's start on the first child start and its end once a count of unfinished
 * children reaches zero. In sequential order, ChildEndListener links each child to the next.
 * Settings applied to the set reach current children, and mTransitionFlags lets addTransition
 * replay them on later children. Capture, animator creation, pausing, targets and cancellation are
 * forwarded to the children.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends BaseTransition {
	/**
	 * Number of children not yet ended in the current run. start sets it to the child count and
	 * each child end decrements it; reaching zero ends the set.
	 */
	public int mCurrentListeners;
	public ArrayList<BaseTransition> transitions;
	/**
	 * True after ordering 0, where children start together; false after ordering 1, where each
	 * waits for the previous. It also decides which children receive the set's duration in
	 * createAnimators.
	 */
	public boolean playTogether;
	/**
	 * Makes notifyStart fire once per run although every child start reaches ChildListener; it is
	 * cleared when the last child ends so a later run can report start again.
	 */
	public boolean mStarted;

	/**
	 * Records which settings were applied to the set so addTransition can apply them to children
	 * added later: 0x1 interpolator, 0x2 onPrepare, 0x4 propagation, 0x8 epic callback. Bits are
	 * only ORed in; no method here clears them.
	 */
	public int mTransitionFlags;

	/**
	 * One instance is shared by all children of a single start call, turning their events into the
	 * set's own start and end.
	 */
	public static final class ChildListener extends ListenerAdapter {
		public final TransitionSet parent;

		public ChildListener(TransitionSet parent) {
			this.parent = parent;
		}

		@Override
		public void onTransitionStart(BaseTransition transition) {
			if (!parent.mStarted) {
				parent.notifyStart();
				parent.mStarted = true;
			}

		}

		@Override
		public void onTransitionEnd(BaseTransition transition) {
			TransitionSet set;
			set = parent;
			// With three children, the first two ends only count down (3 to 2 to 1) and the third
			// end triggers notifyEnd.
			--set.mCurrentListeners;
			if (set.mCurrentListeners == 0) {
				parent.mStarted = false;
				parent.notifyEnd();
			}

			// Detaching means a child reused in a later run doesn't decrement this run's counter
			// again.
			transition.removeListener(this);
		}
	}

    public TransitionSet() {
        this.transitions = new ArrayList();
        this.playTogether = true;
        this.mStarted = false;
        this.mTransitionFlags = 0;
    }

    @Override
    public final void pause(final ViewGroup sceneRoot) {
        super.pause(sceneRoot);
        for (int i = 0, numTransitions = this.transitions.size(); i < numTransitions; ++i) {
            ((BaseTransition) this.transitions.get(i)).pause(sceneRoot);
        }
    }

    @Override
    public final void start() {
        // An empty set still gives its listeners a start immediately followed by an end.
        if (this.transitions.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
            return;
        }
        final ChildListener childListener = new ChildListener(this);
        for (BaseTransition transition : this.transitions) {
            transition.addListener(childListener);
        }
        // Must be set before any child starts, because ChildListener decrements it on each child
        // end.
        this.mCurrentListeners = this.transitions.size();
        if (!this.playTogether) {
            // each child starts when the previous one ends
            for (int i = 1; i < this.transitions.size(); ++i) {
                // Child i-1 gets a ChildEndListener that starts child i. With children A, B and C,
                // A's end starts B and B's end starts C, and only A is started directly below.
                this.transitions.get(i - 1).addListener(new ChildEndListener(this.transitions.get(i)));
            }
            final BaseTransition firstTransition = this.transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        } else {
            // In parallel order every child is started in list order within this call.
            for (BaseTransition transition : this.transitions) {
                transition.start();
            }
        }
    }

    @Override
    public final void setStartDelay(final long startDelay) {
        // Routed through applyStartDelay, which also pushes a non-negative delay to the current
        // children.
        this.applyStartDelay(startDelay);
    }

    @Override
    public final void setEpicCallback(final BaseTransition.EpicCallback epicCallback) {
        this.epicCallback = epicCallback;
        // Flag 0x8 makes addTransition pass this callback to children added later.
        this.mTransitionFlags |= 0x8;
        for (int count = this.transitions.size(), i = 0; i < count; ++i) {
            ((BaseTransition) this.transitions.get(i)).setEpicCallback(epicCallback);
        }
    }

    @Override
    public final void setInterpolator(final TimeInterpolator interpolator) {
        // Flag 0x1 is set before the children are updated; the set's own interpolator is stored
        // only after they have all received it.
        this.mTransitionFlags |= 0x1;
        if (this.transitions != null) {
            for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
                ((BaseTransition) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPropagation(final BarcodeWriterBase propagation) {
        super.setPropagation(propagation);
        // Flag 0x4 makes later children receive the same propagation in addTransition.
        this.mTransitionFlags |= 0x4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                ((BaseTransition) this.transitions.get(i)).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void onPrepare() {
        // Flag 0x2 makes addTransition also call onPrepare on children added afterwards.
        this.mTransitionFlags |= 0x2;
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            ((BaseTransition) this.transitions.get(i)).onPrepare();
        }
    }

    @Override
    public final void setDuration(final long duration) {
        // Only the set's field changes here; children receive this duration in createAnimators.
        this.duration = duration;
    }

    @Override
    public final String toStringIndented(final String indent) {
        String result = super.toStringIndented(indent);
        for (int i = 0; i < this.transitions.size(); ++i) {
            // Each child goes on its own line, indented two spaces deeper than the set, so nested
            // sets indent further.
            result = TextBuilders.start(result, "\n").append(this.transitions.get(i).toStringIndented(indent + "  ")).toString();
        }
        return result;
    }

    /**
     * Appends the child and makes this set its parent, then replays the set's settings. The start
     * delay is copied whenever it is non-negative; the other settings are copied only when their
     * flag bit is set.
     */
    public final void addTransition(final BaseTransition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        // A negative start delay on the set is not copied to the new child.
        if (this.startDelay >= 0L) {
            transition.setStartDelay(this.startDelay);
        }
        if ((this.mTransitionFlags & 0x1) != 0x0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.mTransitionFlags & 0x2) != 0x0) {
            transition.onPrepare();
        }
        if ((this.mTransitionFlags & 0x4) != 0x0) {
            transition.setPropagation(this.propagation);
        }
        if ((this.mTransitionFlags & 0x8) != 0x0) {
            transition.setEpicCallback(this.epicCallback);
        }
    }

    /**
     * Stores the delay on the set in every case, but pushes it to current children only when it is
     * non-negative.
     */
    public final void applyStartDelay(final long startDelay) {
        this.startDelay = startDelay;
        if (this.startDelay >= 0L && this.transitions != null) {
            for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
                ((BaseTransition) this.transitions.get(i)).setStartDelay(startDelay);
            }
        }
    }

    /**
     * 0 plays children together and 1 plays them in sequence; any other value throws
     * AndroidRuntimeException naming the value. The choice takes effect at the next start, since
     * start reads playTogether.
     */
    public final void setOrdering(final int ordering) {
        switch (ordering) {
            case 0: {
                this.playTogether = true;
                return;
            }
            case 1: {
                this.playTogether = false;
                return;
            }
            default: {
                throw new AndroidRuntimeException(TextHelper.join("Invalid parameter for TransitionSet ordering: ", ordering));
            }
        }
    }

    @Override
    public final void addListener(final BaseTransition.Listener listener) {
        super.addListener(listener);
    }

    @Override
    public final void setTransitionType(final int transitionType) {
        // Children are updated first, then the set's own type through super.
        for (int i = 0; i < this.transitions.size(); ++i) {
            (this.transitions.get(i)).setTransitionType(transitionType);
        }
        super.setTransitionType(transitionType);
    }

    @Override
    public final void addTarget(final View view) {
        // The view is added to every current child and then to the set's own targets; removeTarget
        // undoes both in the same order.
        for (int i = 0; i < this.transitions.size(); ++i) {
            (this.transitions.get(i)).addTarget(view);
        }
        this.targets.add(view);
    }

    @Override
    public final void cancel() {
        // The set is cancelled through super before each child is cancelled.
        super.cancel();
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).cancel();
        }
    }

    @Override
    public final void captureStartValues(final CapturedValues values) {
        final View view = values.view;
        // A view reaches the children only if the set itself targets it. Each child that also
        // targets it captures into the same values object and is recorded in targetedTransitions.
        if (this.isValidTarget(view)) {
            for (final BaseTransition transition : this.transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(values);
                    values.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final void capturePropagationValues(final CapturedValues values) {
        // Unlike start and end capture, propagation values are collected from every child without
        // a target check.
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).capturePropagationValues(values);
        }
    }

    @Override
    public final void captureEndValues(final CapturedValues values) {
        final View view = values.view;
        // Same filtering as captureStartValues, so a child records end values only for views it
        // also recorded start values for.
        if (this.isValidTarget(view)) {
            for (final BaseTransition transition : this.transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(values);
                    values.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public final BaseTransition clone() {
        // The copy gets a new list holding a clone of each child, and each clone's parent is set
        // to the copy rather than the original.
        final TransitionSet result = (TransitionSet) super.clone();
        result.transitions = new ArrayList();
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            final BaseTransition childClone = this.transitions.get(i).clone();
            result.transitions.add(childClone);
            childClone.parent = result;
        }
        return result;
    }

    @Override
    public final void createAnimators(final ViewGroup sceneRoot, final CapturedValuesMap startMap, final CapturedValuesMap endMap, final ArrayList<CapturedValues> startValues, final ArrayList<CapturedValues> endValues) {
        // A positive set duration is added to a child's positive duration, or replaces a
        // non-positive one. In parallel order this applies to every child; in sequential order
        // only to the first. Example: set 300 and child 200 gives 500; set 300 and child 0 gives
        // 300. A set duration of 0 or less leaves children unchanged.
        long duration = this.duration;
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            final BaseTransition childTransition = this.transitions.get(i);
            if (duration > 0L && (this.playTogether || i == 0)) {
                final long childDuration = childTransition.duration;
                if (childDuration > 0L) {
                    childTransition.setDuration(childDuration + duration);
                } else {
                    childTransition.setDuration(duration);
                }
            }
            childTransition.createAnimators(sceneRoot, startMap, endMap, startValues, endValues);
        }
    }

    @Override
    public final void resume(final ViewGroup sceneRoot) {
        // The set resumes through super first, then every child with the same scene root,
        // mirroring pause.
        super.resume(sceneRoot);
        for (int numTransitions = this.transitions.size(), i = 0; i < numTransitions; ++i) {
            this.transitions.get(i).resume(sceneRoot);
        }
    }

    @Override
    public final void pauseTarget(final View view) {
        // The set pauses the view through super before every child pauses it.
        super.pauseTarget(view);
        for (int size = this.transitions.size(), i = 0; i < size; ++i) {
            this.transitions.get(i).pauseTarget(view);
        }
    }

    @Override
    public final void removeListener(final BaseTransition.Listener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(final View view) {
        // Removes the view from every child before removing it from the set's own targets.
        for (int i = 0; i < this.transitions.size(); ++i) {
            (this.transitions.get(i)).removeTarget(view);
        }
        this.targets.remove(view);
    }
}
