package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A URL in a tree of visited URLs of one site, where a URL's children are the URLs below its
 * path. stats holds the URL's visits; score, total and weight are filled in as the tree is
 * scored.
 */
public final class TreeNode implements Iterable<TreeNode> {
    /** Relations of one node to another (relationTo). */
    public static final int UNRELATED = 1;
    public static final int SAME = 2;
    public static final int CONTAINS = 3;
    public static final int CONTAINED = 4;

    public final String url;
    public final TimestampFilter stats;
    public final TimestampFilter data;
    public final TimestampFilter timestampFilter;
    public final ArrayList<TreeNode> children = new ArrayList<>();
    public TreeNode parent;
    public double score;
    public double total;
    public double weight;
    /** Set on a node that took over the children of the tree's placeholder root. */
    public boolean merged;
    public boolean marked;

    /** baseTime is the end of the time window the visits are scored against. */
    public TreeNode(String url, long id, long baseTime) {
        this.url = url;
        this.stats = new TimestampFilter(0L, baseTime);
        this.stats.id = id;
        this.data = this.stats;
        this.timestampFilter = this.stats;
    }

    public final void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    /** Iterates the children; removing through the iterator detaches the child. */
    @Override
    public final Iterator<TreeNode> iterator() {
        return children.iterator();
    }

    /**
     * SAME when both name the same place, CONTAINS when other lies below this node's path,
     * CONTAINED when this node lies below other's, UNRELATED otherwise. Schemes, a leading "www."
     * and trailing slashes are ignored, so "https://www.a.com/b/" is the same as "a.com/b".
     */
    public final int relationTo(TreeNode other) {
        String mine = normalize(url);
        String theirs = normalize(other.url);
        if (mine.equals(theirs)) {
            return SAME;
        }
        if (isBelow(theirs, mine)) {
            return CONTAINS;
        }
        if (isBelow(mine, theirs)) {
            return CONTAINED;
        }
        return UNRELATED;
    }

    private static boolean isBelow(String path, String ancestor) {
        return path.length() > ancestor.length() && path.startsWith(ancestor)
                && "/?#".indexOf(path.charAt(ancestor.length())) >= 0;
    }

    private static String normalize(String url) {
        String s = url == null ? "" : url;
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            s = s.substring(scheme + 3);
        }
        if (s.startsWith("www.")) {
            s = s.substring(4);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    public final String toString() {
        return url;
    }
}
