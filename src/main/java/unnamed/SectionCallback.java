package unnamed;

import java.util.List;

/**
 * Takes the children loaded for a section (FeedSectionController): they become the section's
 * children and the queued wishes are done. A failed load (null) leaves the section without
 * children; it is not requested again.
 */
public final class SectionCallback {
    public final SectionItem section;

    public SectionCallback(SectionItem section) {
        this.section = section;
    }

    public final void onLoaded(List<SectionItem> children) {
        if (children != null) {
            section.children = children;
        }
        section.pending.clear();
    }
}
