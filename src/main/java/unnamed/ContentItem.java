package unnamed;

import java.util.List;

/** A piece of a vector animation's content; told what content stands before and after it in its group. */
public interface ContentItem {
    void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter);
}
