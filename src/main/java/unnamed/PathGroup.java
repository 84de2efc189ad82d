/*
 * A BasePath whose children come from mapping each child node through a DispatchingCallback2
 * tagged with this group's label. The mapped list is exposed only as an unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PathGroup
    extends BasePath
{
    public final List<BasePath> children;

    public PathGroup(PathNode parent,
              List<PathNode> childNodes,
              String label)
    {
        super(parent, label);

        List<BasePath> children = Lists.transform(childNodes,
                new DispatchingCallback2(label, 0));

        this.children = Collections.unmodifiableList(children);
    }
}
