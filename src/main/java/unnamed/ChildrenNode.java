/*
 * A feed item whose constructor maps each entry through a NamedWrapper carrying the item's name
 * into an unmodifiable child list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ChildrenNode extends FeedItem2 {

    public final List<FeedItem2> children;

    public ChildrenNode(FeedEntry dt, List<FeedEntry> list, String name) {
        super(dt, name);
        this.children = Collections.unmodifiableList(ListUtils.map(list, new NamedWrapper(name)));
    }
}
