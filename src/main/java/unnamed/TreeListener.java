/*
 * Callback for tree changes: a parent's children changing at an index, and a node being updated
 * with a listener and a value.
 */
package unnamed;

import java.util.ArrayList;

public interface TreeListener {
    void onChildrenChanged(TreeNode parent, int index, ArrayList children, TreeNode node);

    void onNodeUpdated(AdLoadListener2 listener, Object value);
}
