package unnamed;

/**
 * A node that wraps another node, its parent (MarkerNode).
 */
public class BaseNode {
    public final BaseNode parent;

    public BaseNode(BaseNode parent) {
        this.parent = parent;
    }
}
