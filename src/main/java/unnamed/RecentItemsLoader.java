/*
 * Builds a list of recent items from browsing visits. load creates a RecentItemsTask carrying the
 * start time and passes it, inside two differently wrapped callbacks, to N.MmbDGwJs and N.MSaDng7I
 * together with the end time. The task's aggregate groups relevant visits by the group key of
 * their URL info into NodeTree hierarchies and prunes each tree down to one node. It keeps the
 * trees whose node has at least three counted visits and turns them into RecentItem values.
 * Timestamp stats use sorted as a stale marker: each added visit sets it, and when a count is
 * needed it is recomputed and the marker cleared.
 */
package unnamed;

import J.N;

import android.util.LongSparseArray;

import com.opera.api.Callback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RecentItemsLoader implements ItemSource<RecentItem> {
    public final Provider4<Date> startTimeSupplier;
    public final Provider4<Date> endTimeSupplier;
    public final FaqItemStyleable dataSource;

    public RecentItemsLoader(StartDateProvider startTimeSupplier, EndDateProvider endTimeSupplier, FaqItemStyleable faqItemStyleable) {
        this.startTimeSupplier = startTimeSupplier;
        this.endTimeSupplier = endTimeSupplier;
        this.dataSource = faqItemStyleable;
    }

    public static final class RecentItemsTask extends AggregationTask {
        /**
         * The long is the start time in milliseconds from load; aggregate hands its own long to
         * each new NodeTree.
         */
        public RecentItemsTask(Callback callback, long j) {
            super(callback, j);
        }

        @Override
        public final Object aggregate(List list, LongSparseArray longSparseArray, long j) {
            HashMap hashMap = new HashMap<>();
            // Visits that fail AggregationTask.isRelevant, or whose urlId has no UrlInfo in the
            // array, are skipped.
            for (VisitEntry visitEntry : (List<VisitEntry>) list) {
                if (!AggregationTask.isRelevant(visitEntry)) {
                    continue;
                }
                UrlInfo urlInfo = (UrlInfo) longSparseArray.get(visitEntry.urlId);
                if (urlInfo == null) {
                    continue;
                }
                // One tree per group key, created on first use.
                String str = urlInfo.groupKey;
                NodeTree nodeTree = (NodeTree) hashMap.get(str);
                if (nodeTree == null) {
                    nodeTree = new NodeTree(str, j);
                    hashMap.put(str, nodeTree);
                }
                String str2 = urlInfo.url;
                long j4 = visitEntry.urlId;
                LongSparseArray<TreeNode> longSparseArray2 = nodeTree.nodesById;
                TreeNode treeNode = longSparseArray2.get(j4);
                long j5 = visitEntry.visitTime;
                boolean z2 = visitEntry.flagged;
                // A URL already in this tree gets the visit time appended and its count marked
                // stale, and its index is bumped when the visit is flagged.
                if (treeNode != null) {
                    TimestampFilter timestampFilter = treeNode.stats;
                    timestampFilter.timestamps.add(Long.valueOf(j5));
                    timestampFilter.sorted = true;
                    if (z2) {
                        timestampFilter.index++;
                    }
                } else {
                    long j6 = nodeTree.id;
                    TreeNode treeNode2 = new TreeNode(str2, j4, j6);
                    TimestampFilter timestampFilter2 = treeNode2.stats;
                    timestampFilter2.timestamps.add(Long.valueOf(j5));
                    timestampFilter2.sorted = true;
                    if (z2) {
                        timestampFilter2.index++;
                    }
                    // A new URL node takes over as root when the root's relationTo gives 2.
                    // Otherwise it goes below: a child with code 3 becomes the new place to search
                    // and its children are walked next, and a child with code 4 is moved under the
                    // new node.
                    if (nodeTree.root.relationTo(treeNode2) == 2) {
                        nodeTree.setRoot(treeNode2);
                    } else {
                        TreeNode treeNode3 = nodeTree.root;
                        Iterator<TreeNode> it2 = treeNode3.iterator();
                        // descend to the deepest node that contains the new one
                        while (it2.hasNext()) {
                            TreeNode treeNode4 = it2.next();
                            int c = treeNode4.relationTo(treeNode2);
                            if (c != 3) {
                                if (c != 4) {
                                    continue;
                                }
                                treeNode2.addChild(treeNode4);
                                it2.remove();
                                continue;
                            }
                            it2 = treeNode4.iterator();
                            treeNode3 = treeNode4;
                        }
                        // The new node is registered in the tree's id array under its stats id,
                        // then attached to the deepest node the walk reached.
                        longSparseArray2.append(timestampFilter2.id, treeNode2);
                        treeNode3.addChild(treeNode2);
                    }
                }
            }
            ArrayList arrayList = new ArrayList(hashMap.values());
            ArrayList arrayList2 = new ArrayList();
            for (NodeTree nodeTree2 : (ArrayList<NodeTree>) arrayList) {
                nodeTree2.getClass();
                // Three visitor passes run before pruning; collectNodes then supplies the nodes
                // popped below.
                nodeTree2.forEachNode(new DispatchCallback3(2));
                nodeTree2.forEachNode(new MultiCallback4(2));
                nodeTree2.forEachNode(new NodeVisitor(3));
                ArrayDeque deque = nodeTree2.collectNodes();
                TreeNode result;
                while (true) {
                    boolean empty = deque.isEmpty();
                    result = null;
                    if (empty) {
                        break;
                    }
                    // Leaves are skipped. A node with a real stats id (not -1) is collapsed: with
                    // several children it absorbs their weights and drops them, so children
                    // weighing 1.5 and 2.5 add 4.0. With one heavier child, that child takes its
                    // place and becomes root if the node has no parent; otherwise the node simply
                    // drops its child.
                    TreeNode treeNode5 = (TreeNode) deque.pop();
                    if (treeNode5.children.isEmpty()) {
                        continue;
                    }
                    if ((treeNode5.stats.id == -1L ? 1 : 0) == 0) {
                        ArrayList arrayList3 = treeNode5.children;
                        if (arrayList3.size() > 1) {
                            for (TreeNode child : (ArrayList<TreeNode>) arrayList3) {
                                double weight = child.weight;
                                treeNode5.weight += weight;
                            }
                            arrayList3.clear();
                            continue;
                        }
                        TreeNode treeNode6 = (TreeNode) arrayList3.get(0);
                        if (treeNode5.weight < treeNode6.weight) {
                            TreeNode treeNode7 = treeNode5.parent;
                            if (treeNode7 == null) {
                                treeNode6.parent = null;
                                nodeTree2.setRoot(treeNode6);
                                continue;
                            }
                            treeNode7.addChild(treeNode6);
                            SwitchingListener switchingListener = new SwitchingListener(treeNode5, 21);
                            CollectionHelper.removeMatching(treeNode7.children, new FilterPredicate3(1, switchingListener));
                            continue;
                        }
                        arrayList3.clear();
                        continue;
                    }
                    // A node whose stats id is -1 hands the root to its highest-scoring child,
                    // keeping the first on ties, and pruning of this tree stops. Its children list
                    // is non-empty here, so next() has an element.
                    Iterator<TreeNode> it5 = treeNode5.iterator();
                    TreeNode treeNode8 = it5.next();
                    while (it5.hasNext()) {
                        TreeNode treeNode9 = it5.next();
                        if (treeNode9.score > treeNode8.score) {
                            treeNode8 = treeNode9;
                        }
                    }
                    nodeTree2.root = treeNode8;
                    break;
                }
                // The tree yields a result only if its final root has a real id and at least three
                // visits pass the Interval.DEFAULT filter; five timestamps of which two pass give
                // count 2, and the tree is dropped.
                TimestampFilter timestampFilter3 = nodeTree2.root.stats;
                if ((timestampFilter3.id == -1L ? 1 : 0) == 0) {
                    if (timestampFilter3.sorted) {
                        timestampFilter3.count = timestampFilter3.filterByInterval(Interval.DEFAULT).size();
                        timestampFilter3.sorted = false;
                    }
                    if (timestampFilter3.count >= 3L) {
                        result = nodeTree2.root;
                    }
                }
                if (result != null) {
                    arrayList2.add(result);
                }
            }
            // Items are taken from the end of the sorted list, so the output runs in the reverse
            // of NodeComparator(4)'s order.
            Collections.sort(arrayList2, new NodeComparator(4));
            ArrayList arrayList4 = new ArrayList();
            while (!arrayList2.isEmpty()) {
                int size = arrayList2.size();
                TreeNode treeNode11 = (TreeNode) arrayList2.remove(size - 1);
                // The root's stats id is looked up in the same array the visits' URL ids were
                // resolved against, which supplies the item's URL, title and UrlInfo timestamp.
                UrlInfo urlInfo2 = (UrlInfo) longSparseArray.get(treeNode11.stats.id);
                String str3 = urlInfo2.url;
                String str4 = urlInfo2.title;
                boolean z3 = treeNode11.marked;
                TimestampFilter timestampFilter4 = treeNode11.stats;
                if (timestampFilter4.sorted) {
                    timestampFilter4.count = timestampFilter4.filterByInterval(Interval.DEFAULT).size();
                    timestampFilter4.sorted = false;
                }
                long j7 = timestampFilter4.count;
                long j8 = urlInfo2.timestamp;
                arrayList4.add(new RecentItem(str3, str4, z3, j7, j8));
            }
            return arrayList4;
        }
    }

    @Override // unnamed.ItemSource
    public final void load(Callback<List<RecentItem>> callback) {
        // The task takes the start time now; the end time is read once and passed to both calls
        // along with 1000.
        RecentItemsTask recentItemsTask = new RecentItemsTask(callback, this.startTimeSupplier.get().getTime());
        Date date = this.endTimeSupplier.get();
        ForwardingCallback forwardingCallback = new ForwardingCallback(recentItemsTask, 13);
        FaqItemStyleable faqItemStyleable = this.dataSource;
        faqItemStyleable.getClass();
        N.MmbDGwJs(1000, date.getTime(), forwardingCallback);
        RelayingCallback relayingCallback = new RelayingCallback(recentItemsTask, 10);
        N.MSaDng7I(1000, date.getTime(), relayingCallback);
    }
}
