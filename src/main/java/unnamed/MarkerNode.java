/*
 * A base node that also implements the readable marker interface.
 */
package unnamed;

public final class MarkerNode extends BaseNode implements ReadableMarker {

    public MarkerNode(BaseNode baseNode) {
        super(baseNode);
    }
}
