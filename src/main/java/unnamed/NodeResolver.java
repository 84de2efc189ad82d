package unnamed;

/**
 * A run of the layout's dependency graph for one widget: its nodes tell it when a node they
 * depend on resolves (ResolvableNode), and it decides their values while they resolve.
 */
public abstract class NodeResolver implements ResolutionListener {
    public LayoutWidget owner;
}
