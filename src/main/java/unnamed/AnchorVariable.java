package unnamed;

/**
 * The layout solver's variable of one constraint anchor (ConstraintAnchor makes it once, of kind 1,
 * and resets it for reuse).
 */
public final class AnchorVariable {
    public final int type;

    public AnchorVariable(int type) {
        this.type = type;
    }

    /** Readies the variable for another solve; it keeps nothing from the last one. */
    public void reset() {
    }
}
