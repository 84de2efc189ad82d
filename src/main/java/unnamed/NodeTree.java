/*
 * Tree of TreeNode objects that starts with a placeholder root. setRoot swaps in a real root and
 * records it by id in nodesById. collectNodes lists every node with children ahead of their
 * parents, and forEachNode feeds that list to a callback in order.
 */
package unnamed;

import android.util.LongSparseArray;

import com.opera.api.Callback;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class NodeTree {
    public TreeNode root;
    public final long baseTime;
    /** The base time again, under the name RecentItemsLoader reads it by. */
    public final long id;
    public final LongSparseArray<TreeNode> nodesById = new LongSparseArray<>();

    public NodeTree(String title, long baseTime) {
        this.root = new TreeNode(title, -1L, 0L);
        this.baseTime = baseTime;
        this.id = baseTime;
    }

    public final void forEachNode(Callback<TreeNode> callback) {
        ArrayDeque nodeQueue = collectNodes();
        while (!nodeQueue.isEmpty()) {
            callback.onResult2((TreeNode) nodeQueue.removeFirst());
        }
    }

    /**
     * Depth-first walk from the root in which each visited node is pushed to the front of the
     * result; for a root with children A and B, the visit order is root, B, A and the result is A,
     * B, root.
     */
    public final ArrayDeque collectNodes() {
        ArrayDeque stack = new ArrayDeque();
        ArrayDeque collectedNodes = new ArrayDeque();
        stack.push(this.root);
        while (!stack.isEmpty()) {
            TreeNode node = (TreeNode) stack.removeLast();
            collectedNodes.push(node);
            stack.addAll(node.children);
        }
        return collectedNodes;
    }

    public final void setRoot(TreeNode root) {
        // The placeholder root (id -1) hands its children over to the new root.
        if (this.root.data.id == -1L) {
            Iterator<TreeNode> it = this.root.iterator();
            while (it.hasNext()) {
                TreeNode next = it.next();
                root.addChild(next);
            }
            root.merged = true;
        }
        this.root = root;
        this.nodesById.append(root.data.id, root);
    }
}
