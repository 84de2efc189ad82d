package unnamed;

import java.util.List;

/**
 * A news article node of the related-news feed: the state of its related-articles request (0 not
 * asked, 1 asked, 2 loaded, 3 removed), the articles that request loaded, and its child nodes.
 */
public class PathNode extends StringHolder {
    public int status;
    public List items;
    public List<PathNode> children;
    /** The article this node stands for. */
    public ArticleInfo entry;

    public PathNode(ArticleInfo entry) {
        this.entry = entry;
    }
}
