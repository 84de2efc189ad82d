/*
 * Models one side, center or baseline of a layout widget as a node in a constraint graph.
 * connectInternal points an anchor at its target and adds it to the target's dependents set, and
 * reset undoes both links, so an anchor knows what it depends on and what depends on it.
 * isConnectionAllowed decides which anchor types may be joined. getResolvedMargin picks the margin
 * from the visibility of both owners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public final LayoutWidget owner;
    public final AnchorType type;
    /**
     * Anchors connected to this one; created on first connect and set back to null in reset once
     * it is empty.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int resolvedMargin = 0;
    public ConstraintAnchor target;
    public int margin;
    /**
     * Integer.MIN_VALUE means no gone margin has been set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public AnchorVariable solverVariable;
    public boolean hasMargin;

    public ConstraintAnchor(LayoutWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(ConstraintAnchor target, int margin) {
        // Passes the margin as resolvedMargin with no gone margin, and the link is still subject
        // to isConnectionAllowed.
        connectInternal(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target just resets the anchor and reports success. With isNotOutsideConstraint true
     * the type check is skipped; otherwise a rejected target returns false and leaves the anchor
     * untouched.
     */
    public final boolean connectInternal(ConstraintAnchor constraintAnchor, int resolvedMargin, int goneMargin, boolean isNotOutsideConstraint) {
        if (constraintAnchor == null) {
            reset();
            return true;
        }
        if (!isNotOutsideConstraint && !isConnectionAllowed(constraintAnchor)) {
            return false;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.resolvedMargin = resolvedMargin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Hands each dependent's owner to DependencyCollector.collect with the same arguments; does
     * nothing when there are no dependents.
     */
    public final void applyToDependents(int i, WidgetGroup group, ArrayList arrayList) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            Iterator<ConstraintAnchor> it = hashSet.iterator();
            while (it.hasNext()) {
                DependencyCollector.collect(it.next().owner, i, arrayList, group);
            }
        }
    }

    /**
     * Zero unless setMargin has been called since the last reset.
     */
    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    /**
     * An owner with visibility 8 contributes no margin. Otherwise goneMargin replaces
     * resolvedMargin only when it is set and the target's owner has visibility 8: resolvedMargin
     * 16 with goneMargin 4 gives 4 against such a target and 16 against any other.
     */
    public final int getResolvedMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.goneMargin;
        ConstraintAnchor target = this.target;
        if (i == Integer.MIN_VALUE || target == null || target.owner.visibility != 8) {
            return this.resolvedMargin;
        }
        return i;
    }

    public final ConstraintAnchor findTargetAnchor() {
        AnchorType anchorType = this.type;
        // The ordinals follow AnchorType's declaration order, so LEFT, TOP, RIGHT and BOTTOM map
        // to the opposite side of the same owner, and every other type maps to null.
        switch (anchorType.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            default:
                throw new AssertionError(anchorType.name());
        }
    }

    /**
     * True as soon as the anchor opposite one dependent, on that dependent's own widget, is
     * connected; false when there are no dependents or none qualifies.
     */
    public final boolean hasDependentConnection() {
        Iterator<ConstraintAnchor> it;
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator<ConstraintAnchor> it2 = hashSet.iterator();
        do {
            it = it2;
            if (!it.hasNext()) {
                return false;
            }
        } while (!it.next().findTargetAnchor().isConnected());
        return true;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isConnectionAllowed(ConstraintAnchor constraintAnchor) {
        boolean contains;
        boolean contains2;
        if (constraintAnchor == null) {
            return false;
        }
        AnchorType anchorType = constraintAnchor.type;
        AnchorType anchorType2 = this.type;
        // Same-type links are allowed, except that a baseline link needs a baseline on both
        // owners.
        if (anchorType == anchorType2) {
            return anchorType2 != AnchorType.BASELINE || (constraintAnchor.owner.hasBaseline && this.owner.hasBaseline);
        }
        // Across types, LEFT to RIGHT is allowed and LEFT to TOP is not; LEFT to CENTER_X is
        // allowed only when the target belongs to a GuidelineWidget.
        switch (anchorType2) {
            case NONE:
            case CENTER_X:
            case CENTER_Y:
                return false;
            case LEFT:
            case RIGHT:
                contains = EnumSet.of(AnchorType.LEFT, AnchorType.RIGHT).contains(constraintAnchor.type);
                boolean z = constraintAnchor.owner instanceof GuidelineWidget;
                if (contains || (z && EnumSet.of(AnchorType.CENTER_X).contains(constraintAnchor.type))) {
                    return true;
                }
                return false;
            case TOP:
            case BOTTOM:
                contains2 = EnumSet.of(AnchorType.TOP, AnchorType.BOTTOM).contains(constraintAnchor.type);
                boolean z2 = constraintAnchor.owner instanceof GuidelineWidget;
                if (contains2 || (z2 && EnumSet.of(AnchorType.CENTER_Y).contains(constraintAnchor.type))) {
                    return true;
                }

                return false;
            case BASELINE:
                return (anchorType == AnchorType.LEFT || anchorType == AnchorType.RIGHT) ? false : true;
            case CENTER:
                return (anchorType == AnchorType.BASELINE || anchorType == AnchorType.CENTER_X || anchorType == AnchorType.CENTER_Y) ? false : true;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet<ConstraintAnchor> hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                // Unregisters from the target first, so the target's dependents set no longer
                // lists this anchor.
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.resolvedMargin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * Reuses the existing variable after resetting it rather than allocating a new one.
     */
    public final void ensureSolverVariable() {
        if (this.solverVariable == null) {
            this.solverVariable = new AnchorVariable(1);
        } else {
            this.solverVariable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return EnumHelpers.concat3(this.owner.debugName, ":", this.type.toString());
    }

    public enum AnchorType {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y;
    }
}
