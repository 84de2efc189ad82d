package unnamed;

/**
 * The layout solver's variable of one constraint anchor (ConstraintAnchor makes it once, of kind 1,
 * and resets it for reuse): its kind, and the value the solver computed, cleared by reset.
 */
public final class AnchorVariable {
    public final int type;
    public float computedValue;
    public boolean isFinalValue;

    public AnchorVariable(int type) {
        this.type = type;
    }

    /** Clears what a solve left, so the variable can be used again. */
    public void reset() {
        computedValue = 0f;
        isFinalValue = false;
    }
}
