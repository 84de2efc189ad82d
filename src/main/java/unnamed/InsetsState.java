package unnamed;

import java.util.Objects;

/**
 * The page's top and bottom insets with the browser controls shown (content*) and as the
 * viewport has them now (viewport*; with the controls scrolled away the top one is only the
 * system bar's), the bottom controls' height, and whether the controls are fully expanded.
 * Published by ChromiumContainerView.ViewportInsets when it changes.
 */
public final class InsetsState {
    public final int contentTop;
    public final int viewportTop;
    public final int contentBottom;
    public final int viewportBottom;
    public final int bottomControlsHeight;
    public final boolean expanded;

    public InsetsState(int contentTop, int viewportTop, int contentBottom, int viewportBottom,
            int bottomControlsHeight, boolean expanded) {
        this.contentTop = contentTop;
        this.viewportTop = viewportTop;
        this.contentBottom = contentBottom;
        this.viewportBottom = viewportBottom;
        this.bottomControlsHeight = bottomControlsHeight;
        this.expanded = expanded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsetsState)) return false;
        InsetsState other = (InsetsState) o;
        return contentTop == other.contentTop && viewportTop == other.viewportTop
                && contentBottom == other.contentBottom && viewportBottom == other.viewportBottom
                && bottomControlsHeight == other.bottomControlsHeight && expanded == other.expanded;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentTop, viewportTop, contentBottom, viewportBottom,
                bottomControlsHeight, expanded);
    }
}
