package unnamed;

/**
 * A widget of the constraint layout: its four side anchors, its visibility (8 is gone), whether it
 * has a baseline, and the name it is shown by (ConstraintAnchor, ResolvableNode).
 */
public class LayoutWidget {
    public ConstraintAnchor leftAnchor;
    public ConstraintAnchor topAnchor;
    public ConstraintAnchor rightAnchor;
    public ConstraintAnchor bottomAnchor;
    public int visibility;
    public boolean hasBaseline;
    public String debugName;
}
